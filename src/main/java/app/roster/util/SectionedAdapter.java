/*
 * Flattens a TreeMap of header to List into one list where each header is followed by its items,
 * in key order. For example, {A:[x,y], B:[z]} gives positions 0 A, 1 x, 2 y, 3 B, 4 z and a count
 * of 5. getItem, isHeaderPosition and getCount all walk this same layout from the start, so each
 * lookup is linear in the number of sections and items. Headers are disabled and rendered by
 * getHeaderView, items by getItemView.
 */
package app.roster.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class SectionedAdapter extends BaseAdapter {

    protected TreeMap sections;

    public SectionedAdapter(TreeMap sections) {
        this.sections = sections;
    }

    private boolean isHeaderPosition(int position) {
        int i = 0;
        for ( Object object : sections.entrySet() ) {
            List list = (List) ( (Map.Entry) object ).getValue();
            if ( position == i )
                return true;
            i++;
            i += list.size();
        }
        return false;
    }

    protected abstract View getItemView(Object item, View convertView, ViewGroup parent);

    public TreeMap getSections() {
        return sections;
    }

    protected abstract View getHeaderView(Object header, View convertView, ViewGroup parent);

    /**
     * Swapping the map does not notify observers; callers must call notifyDataSetChanged.
     */
    public void setSections(TreeMap sections) {
        this.sections = sections;
    }

    @Override
    public int getCount() {
        int sum = 0;
        for ( Object object : sections.entrySet() ) {
            List list = (List) ( (Map.Entry) object ).getValue();
            sum++;
            sum += list.size();
        }
        return sum;
    }

    @Override
    public Object getItem(int position) {
        int i = 0;
        for ( Object object : sections.entrySet() ) {
            Map.Entry entry = (Map.Entry) object;
            Object header = entry.getKey();
            List collection = ( (List) entry.getValue() );
            if ( position == i )
                return header;
            i++;
            for ( Object item : collection ) {
                if ( position == i )
                    return item;
                i++;
            }
        }
        // Positions past the last item fall through to null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the flat position, so it changes whenever entries are added above.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        return isHeaderPosition(position) ?
                getHeaderView(item, convertView, parent) :
                getItemView(item, convertView, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        return !( isHeaderPosition(position) );
    }
}
