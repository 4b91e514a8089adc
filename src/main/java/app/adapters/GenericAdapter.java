/*
 * Empty abstract BaseAdapter with a type parameter; subclasses supply the adapter methods
 * BaseAdapter leaves abstract.
 */
package app.adapters;

import android.widget.BaseAdapter;

public abstract class GenericAdapter<T> extends BaseAdapter {
}
