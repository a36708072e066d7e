package texts;

import android.widget.TextView;

/** View binding for R.layout.layout_text (one search-history row: the TextView is the root). */
public final class TextBinding {
  public final TextView rootLayout;
  public final TextView textView;

  public TextBinding(TextView textView) {
    this.rootLayout = textView;
    this.textView = textView;
  }

  public TextView getRoot() {
    return rootLayout;
  }
}
