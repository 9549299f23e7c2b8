package com.selvavio.open.util;

import androidx.core.content.FileProvider;

/**
 * FileProvider提供类，用于授权访问私有目录
 */
public class StarsProvider extends FileProvider {
}
