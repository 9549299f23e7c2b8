/*
 * A base activity whose final onCreate stores itself in the activity field, inflates the layout
 * named by getLayoutName and then calls initViews, so subclasses find their views already set up.
 */
package com.selvavio.base;

import android.app.Activity;
import android.os.Bundle;

import com.selvavio.core.util.ResourcesUtils;

public abstract class BaseActivity2 extends Activity {

	public BaseActivity2 activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(ResourcesUtils.getLayoutId(this, getLayoutName()));
		initViews();
	}

	public abstract String getLayoutName();

	public abstract void initViews();
}
