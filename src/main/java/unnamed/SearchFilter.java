/*
 * Filters the owning SearchAdapter's rows by a typed prefix. performFiltering first snapshots the
 * adapter's data into originalData, then keeps each row where any space-separated word of any
 * configured column starts with the lowercased constraint. publishResults puts the result into the
 * adapter's data and notifies it. A null or empty constraint restores the full snapshot.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchFilter extends Filter {
	
	private SearchAdapter owner;
	
	private SearchFilter(SearchAdapter mowner){
		owner = mowner;
	}

	SearchFilter(SearchAdapter mowner, byte unused){
		this(mowner);
	}
	
	@Override
	protected final Filter.FilterResults performFiltering(CharSequence constraint) {
		FilterResults fltRes = new FilterResults();
        // The snapshot is taken only once, so every later filter searches the full list rather
        // than an earlier result.
        if(owner.originalData == null){
        	owner.originalData = new ArrayList(owner.data);
        }
        if (constraint != null && constraint.length() != 0) {
            // Only the constraint is lowercased here; each word is lowercased in the inner loop,
            // making the match case-insensitive.
            constraint = constraint.toString().toLowerCase();
            final java.util.ArrayList orig = owner.originalData;
            final int count = orig.size();
            final ArrayList<Map<String,Object>> values = new ArrayList<Map<String,Object>>(count);
            for (int i=0;i<count;i++){
                final Map<String,Object> value = (Map<String,Object>)orig.get(i);
                if (value!=null){
		            final int k = owner.columns.length;
                    // break columns stops at the first matching word, so a row is added once even
                    // when several columns match.
                    columns: for(int j=0;j<k;j++){
	            		String valueString = (String) value.get(owner.columnKeys[j]);
	            		// Values are split on single spaces; e.g. constraint ca matches Red Cabin
	            		// through Cabin but not Arcade.
	            		String[] words = valueString.split(" ");
	            		final int wordCount = words.length;
	            		for (int k2 = 0; k2 < wordCount; k2++) {
							final String word = words[k2];
							if (word.toLowerCase().startsWith(constraint.toString())) {
								values.add(value);
								break columns;
							}
						}
                    }
                }
            }
            fltRes.values = values;
            fltRes.count = values.size();
        }
        else {
        	final java.util.ArrayList list = owner.originalData;
            fltRes.values = list;
            fltRes.count = list.size();
        }
        return fltRes;
    }

	@Override
	protected final void publishResults(CharSequence constraint,FilterResults results) {
		owner.data = (List)results.values;
        // With no matches the adapter is invalidated instead of only being told its data changed.
        if (results.count > 0) {
        	owner.notifyDataSetChanged();
        }else{
        	owner.notifyDataSetInvalidated();
        }
        
	}
}
