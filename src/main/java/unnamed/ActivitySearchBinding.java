/*
 * Holds the search screen's five views as final fields. A subclass that has looked the views up
 * passes them to the protected constructor, which stores them after the parent takes the root.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_search that SearchActivity reads;
 * the mapper builds ActivitySearchBindingImpl, which maps them.
 */
public abstract class ActivitySearchBinding extends NoVariableBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RecyclerView hotWordList;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout titleBar;

    /**
     * Parameters follow the field order, alphabetical by id, and ActivitySearchBindingImpl passes
     * its array slots 1 to 5 in that same order.
     */
    protected ActivitySearchBinding(Object bindingComponent, View root,
            ImageView backButton,
            RecyclerView hotWordList,
            TextView searchButton,
            EditText searchInput,
            LinearLayout titleBar) {
        super(bindingComponent, root);
        this.backButton = backButton;
        this.hotWordList = hotWordList;
        this.searchButton = searchButton;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
    }
}
