/*
 * Empty abstract generic base that pairs a type T with a View subtype V.
 */
package app.views;

import android.view.View;

public abstract class TypedViewBase<T, V extends View> {
}
