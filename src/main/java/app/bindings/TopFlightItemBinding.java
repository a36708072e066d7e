/*
 * A mutable holder for the top-flight card's views: only kind is set by the constructor, and every
 * view field starts null until the caller assigns it.
 */
package app.bindings;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

/** View binding for the top-flight card (layout 2131558548); AdConfig2 fills the fields after its lookups. */
public final class TopFlightItemBinding {
  /**
   * Set once in the constructor; the view fields stay null until they are assigned.
   */
  public final int kind;
  public CardView root;
  public TextView callsignText;
  public TextView airlineCodeText;
  public TextView infoText;
  public TextView viewDetailsText;
  public TextView departureText;
  public TextView registrationText;
  public SeekBar progressBar;
  public View divider;
  public TextView arrivalText;
  public TextView aircraftTypeText;
  public ImageFilterView logoImage;

  public TopFlightItemBinding(int kind) {
    this.kind = kind;
  }
}
