/*
 * Holds one bar entry; icon is a drawable resource id that CategoryAdapter passes to
 * setImageResource.
 */
package category.list.adapter;

/** One entry of the category bar: its name and its icon. */
public class CategoryItem {
    final String name;
    final int icon;

    public CategoryItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
