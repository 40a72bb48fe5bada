/*
 * Binds a list of CategoryItem entries to rows inflated from category_item, one row per item in
 * list order. The click handler is set again on every bind, so a recycled row always reports the
 * item it now shows. Only that item's name, not the item, reaches CategoryClickListener.
 */
package category.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalia.stickers.R;

import java.util.ArrayList;

/** The category bar: each item shows its icon and name, and a tap passes the name on. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, so getItemCount and each bind read the list as it is at that moment;
     * whoever changes it has to notify the adapter.
     */
    private final ArrayList<CategoryItem> items;
    private final CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items, CategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.name.setText(item.name);
        holder.itemView.setOnClickListener(v -> listener.onCategoryClick(item.name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface CategoryClickListener {
        void onCategoryClick(String name);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per inflated row and reused on every later bind of that
            // row.
            icon = itemView.findViewById(R.id.category_icon);
            name = itemView.findViewById(R.id.category_name);
        }
    }
}
