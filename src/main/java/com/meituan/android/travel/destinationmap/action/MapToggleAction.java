/*
 * Action carrying one on/off flag, which is fixed at construction and read back through
 * getEnabled.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MapToggleAction extends WeaverAction<Boolean> {
  public static ChangeQuickRedirect changeQuickRedirect;
  private boolean enabled;

  public MapToggleAction(boolean enabled) {
    // PatchProxy takes its arguments as an Object array, so the boolean is boxed as a Byte of 1 or
    // 0.
    if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f0f448b6e85fdb5af0cd536a0550ffc", 6917529027641081856L, new Class[]{boolean.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6f0f448b6e85fdb5af0cd536a0550ffc", new Class[]{boolean.class}, Void.TYPE);
      // If a patch handles construction, enabled keeps its default of false.
      return;
    }

    this.enabled = enabled;
  }

  /**
   * Returns the stored primitive auto-boxed, so the result is non-null unless a patch supplies its
   * own value.
   */
  public final Boolean getEnabled() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd677a8c47a028b413d1df29a8a14b40", 4611686018427387904L, new Class[0], Boolean.class)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd677a8c47a028b413d1df29a8a14b40", new Class[0], Boolean.class);
    }

    return enabled;
  }
}
