/*
 * Holds direct references to the views of an inflated past_widget layout, whose root is a
 * FrameLayout. Both inflate overloads load the layout and pass its root to bind. bind looks up the
 * image view and two text views by id, then either builds the binding or throws, naming the first
 * id it could not find. The root is exposed through getRoot and also as rlPastWidget.
 */
package tech.mirirel.pianyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tech.mirirel.pianyu.R;

public final class PastWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final FrameLayout rlPastWidget;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPreviousThoughts;

  private PastWidgetBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull FrameLayout rlPastWidget, @NonNull TextView tvContent,
      @NonNull TextView tvPreviousThoughts) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlPastWidget = rlPastWidget;
    this.tvContent = tvContent;
    this.tvPreviousThoughts = tvPreviousThoughts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so bind always receives the layout's own root rather than
    // the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.past_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastWidgetBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is rlPastWidget; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rlPastWidget = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_previous_thoughts;
      TextView tvPreviousThoughts = rootView.findViewById(id);
      if (tvPreviousThoughts == null) {
        break missingId;
      }

      return new PastWidgetBinding((FrameLayout) rootView, ivImage, rlPastWidget, tvContent,
          tvPreviousThoughts);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
