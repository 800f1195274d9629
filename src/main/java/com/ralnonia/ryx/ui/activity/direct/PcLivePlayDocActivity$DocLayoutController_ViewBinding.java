/*
 * Binds the one DocView of DocLayoutController from a source view and clears it again in unbind;
 * the lookup throws if live_doc is absent or not a DocView.
 */
package com.ralnonia.ryx.ui.activity.direct;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bokecc.sdk.mobile.live.widget.DocView;
import com.ralnonia.ryx.R;

public class PcLivePlayDocActivity$DocLayoutController_ViewBinding implements Unbinder {
   private PcLivePlayDocActivity.DocLayoutController target;

   @UiThread
   public PcLivePlayDocActivity$DocLayoutController_ViewBinding(PcLivePlayDocActivity.DocLayoutController target, View source) {
      this.target = target;
      target.mDocView = Utils.findRequiredViewAsType(source, R.id.live_doc, "field 'mDocView'", DocView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      PcLivePlayDocActivity.DocLayoutController target = this.target;
      // target doubles as the bound flag: null means unbind already ran, and a second call throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mDocView = null;
      }
   }
}
