/*
 * Draws a group of animated shape contents as one unit. The constructor builds child contents from
 * a shape group model, picks its first transform model, and hands each trim path an iterator
 * positioned at the end of the contents list. Drawing, bounds and path queries all walk the
 * children from last to first. They compose the group transform into the shared matrix field, so
 * each call overwrites matrix, bounds or path. Transform changes invalidate the owning drawable,
 * and key path resolution descends into children to find elements that accept value callbacks.
 */
package com.tapsdk.tapad;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ContentGroup implements DrawableContent, PathContent, AnimationBase.AnimationUpdateListener, KeyPathElement {
    public final LottieDrawable drawable;
    public final String name;
    public final List<Content> contents;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public ArrayList trimPaths;
    /**
     * Null when the group model has no transform item; every use checks for null first, and the
     * group then draws with the caller's matrix and alpha unchanged.
     */
    public TransformAnimation transform;

    public ContentGroup(LottieDrawable lottieDrawable, Composition composition, ShapeGroupModel shapeGroupModel) {
        // Nulls returned by toContent are dropped, and only the first TransformModel among the
        // items becomes the group transform.
        this(lottieDrawable, composition, shapeGroupModel.getName(), createContents(lottieDrawable, composition, shapeGroupModel.getItems()), findTransform(shapeGroupModel.getItems()));
    }

    public ContentGroup(LottieDrawable lottieDrawable, Composition composition, String name, ArrayList contents, TransformModel transformModel) {
        ArrayList trimPaths;
        this.name = name;
        this.drawable = lottieDrawable;
        this.contents = contents;
        if (transformModel != null) {
            this.transform = transformModel.createAnimation();
            this.transform.attachTo(composition);
            this.transform.addListener(this);
        }
        trimPaths = new ArrayList();
        // Scans contents from last to first, so the local trimPaths list holds trim paths in
        // reverse content order.
        for (int size = contents.size() - 1; size >= 0; size--) {
            Content content = (Content) contents.get(size);
            if (content instanceof TrimPathContent) {
                trimPaths.add((TrimPathContent) content);
            }
        }
        // Walking trimPaths backwards processes the trim paths in their original content order;
        // each gets a fresh iterator positioned after the last content.
        for (int size2 = trimPaths.size() - 1; size2 >= 0; size2--) {
            TrimPathContent trimPathContent = (TrimPathContent) trimPaths.get(size2);
            trimPathContent.absorbContent(contents.listIterator(contents.size()));
        }
    }

    /**
     * Returns the first TransformModel in list order, or null when none exists, including for an
     * empty list.
     */
    public static TransformModel findTransform(List<ContentModel> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentModel contentModel = list.get(i);
            if (contentModel instanceof TransformModel) {
                return (TransformModel) contentModel;
            }
        }
        return null;
    }

    /**
     * toContent may yield null for a model with no drawable counterpart; such models are skipped,
     * so the result can be shorter than the item list.
     */
    public static ArrayList createContents(LottieDrawable lottieDrawable, Composition composition, List list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ContentModel contentModel = (ContentModel) list.get(i);
            Content content = contentModel.toContent(lottieDrawable, composition);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    @Override // com.tapsdk.tapad.AnimationBase.AnimationUpdateListener
    public final void onValueChanged() {
        // Redraws the owning drawable whenever an observed transform value changes.
        this.drawable.invalidateSelf();
    }

    @Override // com.tapsdk.tapad.DrawableContent
    public final void getBounds(RectF rectF, Matrix matrix) {
        // Copies the parent matrix and then pre-concatenates the group transform, so the transform
        // applies in the group's local space before the parent's.
        this.matrix.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
        }
        // bounds is a scratch rectangle that each child writes into; it is reset once before the
        // loop, not once per child.
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(this.bounds, this.matrix);
                // An empty rectF counts as having no bounds yet, so the first child's bounds
                // replace it and later ones are unioned. Example: (0,0,10,10) then (5,5,20,8)
                // gives (0,0,20,10).
                if (rectF.isEmpty()) {
                    rectF.set(this.bounds);
                } else {
                    rectF.set(Math.min(rectF.left, this.bounds.left), Math.min(rectF.top, this.bounds.top), Math.max(rectF.right, this.bounds.right), Math.max(rectF.bottom, this.bounds.bottom));
                }
            }
        }
    }

    @Override // com.tapsdk.tapad.DrawableContent
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        this.matrix.set(matrix);
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.preConcat(transformAnimation.getMatrix());
            // Scales the incoming alpha by the transform opacity percentage. Example: opacity 50
            // and i 200 give 0.5 × 200 = 100, which is divided and multiplied by 255 and truncated
            // back to 100.
            i = (int) ((((((Integer) this.transform.opacity.getValue()).intValue() / 100.0f) * i) / 255.0f) * 255.0f);
        }
        // Children draw from last to first, so the first content is painted on top.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof DrawableContent) {
                ((DrawableContent) obj).draw(canvas, this.matrix, i);
            }
        }
    }

    @Override // com.tapsdk.tapad.Content
    public final String getName() {
        return this.name;
    }

    @Override // com.tapsdk.tapad.KeyPathElement
    public final <T> void addValueCallback(T t, ValueCallback<T> valueCallback) {
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            transformAnimation.applyValueCallback(t, valueCallback);
        }
    }

    @Override // com.tapsdk.tapad.PathContent
    public final Path getPath() {
        // Unlike draw, this starts from identity rather than from a caller matrix, so only this
        // group's transform is applied to the child paths.
        this.matrix.reset();
        TransformAnimation transformAnimation = this.transform;
        if (transformAnimation != null) {
            this.matrix.set(transformAnimation.getMatrix());
        }
        this.path.reset();
        // Child paths are appended after being transformed by the group matrix; the same Path
        // instance is returned each call and is reset on the next call.
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            if (content instanceof PathContent) {
                this.path.addPath(((PathContent) content).getPath(), this.matrix);
            }
        }
        return this.path;
    }

    @Override // com.tapsdk.tapad.Content
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Each child is visited from last to first. Its "before" list holds the group's own
        // predecessors plus the children after it, and its "after" list holds the children before
        // it in contents.
        ArrayList arrayList = new ArrayList(contentsBefore.size() + this.contents.size());
        arrayList.addAll(contentsBefore);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Content content = this.contents.get(size);
            content.setContents(arrayList, this.contents.subList(0, size));
            arrayList.add(content);
        }
    }

    @Override // com.tapsdk.tapad.KeyPathElement
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList results, KeyPath parentPath) {
        // Only proceeds when the key at this depth matches the group name.
        if (keyPath.matches(depth, this.name)) {
            // The "__container" group adds no key to the path, so its children are matched as if
            // they sat at the container's own level.
            if (!"__container".equals(this.name)) {
                String str = this.name;
                parentPath.getClass();
                KeyPath childPath = new KeyPath(parentPath);
                childPath.keys.add(str);
                // When the key path ends at this group, a copy of the child path that points at
                // this group is reported as a result.
                if (keyPath.fullyResolves(depth, this.name)) {
                    KeyPath resolvedPath = new KeyPath(childPath);
                    resolvedPath.resolvedElement = this;
                    results.add(resolvedPath);
                }
                parentPath = childPath;
            }
            // Descends into children for the container, when more keys remain after this depth, or
            // when the current key is the "**" wildcard that can span several levels.
            if (this.name.equals("__container") || depth < keyPath.keys.size() - 1 || keyPath.keys.get(depth).equals("**")) {
                // depthIncrement decides how far the children move down the key list; the sum is
                // the depth passed to every child that is a KeyPathElement.
                int childDepth = keyPath.depthIncrement(depth, this.name) + depth;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    Content content = this.contents.get(i2);
                    if (content instanceof KeyPathElement) {
                        KeyPathElement keyPathElement = (KeyPathElement) content;
                        keyPathElement.resolveKeyPath(keyPath, childDepth, results, parentPath);
                    }
                }
            }
        }
    }
}
