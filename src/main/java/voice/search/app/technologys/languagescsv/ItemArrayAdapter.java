package voice.search.app.technologys.languagescsv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import voice.search.app.technologys.R;

/**
 * Shows each CSV row in the given layout: row[0] (the language code) in R.id.score and row[1]
 * (its name) in R.id.name. The rows are kept in a list of its own: the AutoCompleteTextView that
 * shares this adapter runs ArrayAdapter's filter, which replaces the base class's list with a copy
 * taken on another thread, possibly before the rows are added.
 */
public class ItemArrayAdapter extends ArrayAdapter<String[]> {
    private final int resource;
    private final List<String[]> rows = new ArrayList<>();

    public ItemArrayAdapter(Context context, int resource) {
        super(context, resource);
        this.resource = resource;
    }

    @Override
    public void add(String[] row) {
        rows.add(row);
        super.add(row);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public String[] getItem(int position) {
        return rows.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        String[] item = getItem(position);
        ((TextView) row.findViewById(R.id.score)).setText(item[0]);
        ((TextView) row.findViewById(R.id.name)).setText(item[1]);
        return row;
    }
}
