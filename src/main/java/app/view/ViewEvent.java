/*
 * Base for events that carry the view they came from, fixed at construction.
 */
package app.view;

import android.view.View;

public abstract class ViewEvent<T extends View>
{
    private final T view;
    
    protected ViewEvent(final T view) {
        this.view = view;
    }
    
    public T view() {
        return this.view;
    }
}
