/*
 * Animatable float property that fades the direct children of a view group together, keeping the
 * last value in a view tag so reads return what was last written.
 */
package app.ui.anim;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import compromdompango.llsoft.physicsf2notes.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

  @SuppressWarnings("unchecked")
  public ChildrenAlphaProperty() {
    super((Class<Float>) Float.class, "childrenAlpha");
  }

  @NonNull
  @Override
  public Float get(@NonNull ViewGroup object) {
    // An unset tag reads as 1, fully opaque, so an animation started before any set begins from
    // full alpha.
    Object tag = object.getTag(R.id.mtrl_internal_children_alpha_tag);
    return tag == null ? 1f : (Float) tag;
  }

  @Override
  public void set(@NonNull ViewGroup object, @NonNull Float value) {
    object.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(value));
    int childCount = object.getChildCount();
    for (int i = 0; i < childCount; ++i) {
      object.getChildAt(i).setAlpha(value);
    }
  }
}
