/*
 * Base for the exchange list tabs: it inflates a list layout with an empty-state area, sets a font
 * on the empty message and binds the list and empty-state views. Subclasses then switch between
 * the list and the empty state with setEmptyVisible. The view fields are valid only from
 * onCreateView until onDestroyView unbinds them.
 */
package ca.zalvorio.makeshift.exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ca.zalvorio.makeshift.android.R;
import app.roster.util.FontUtils;

public abstract class ExchangePostsBaseFragment extends Fragment {
  protected ListView mListView;
  protected LinearLayout mEmptyContainer;
  protected TextView mNoItemsTextView;
  protected TextView mEmptyActionMessage;
  protected Button mEmptyActionButton;
  private Unbinder unbinder;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets all five view fields to null.
    unbinder.unbind();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.exchange_layout_list_fragment, container, false);

    // Styled through findViewById before binding; it is the same view that binding puts in
    // mNoItemsTextView.
    TextView messageTextView = (TextView) rootView.findViewById(R.id.empty_message);
    FontUtils.applyFont(messageTextView, FontUtils.getFont(5));

    unbinder = ButterKnife.bind(this, rootView);

    return rootView;
  }

  /**
   * One of the two is always shown: true shows the empty container and removes the list from
   * layout, false does the reverse. Needs a live binding.
   */
  protected void setEmptyVisible(boolean b) {
    if (b) {
      mEmptyContainer.setVisibility(View.VISIBLE);
      mListView.setVisibility(View.GONE);

    } else {
      mEmptyContainer.setVisibility(View.GONE);
      mListView.setVisibility(View.VISIBLE);
    }
  }
}
