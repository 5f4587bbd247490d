/*
 * Runs one theme load. It makes sure the theme zip exists in the cache, copying it from the app's
 * assets if it does not, then unpacks and applies it through the loader. This task reports onError
 * only when the copy or the unpack fails; the result of the later main-thread pass comes from the
 * loader.
 */
package com.meituan.android.travel.homepage.emotion.impl;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public final class ThemeLoadTask
  implements Runnable
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final EmotionThemeLoader loader;
  /**
   * Used only when no zip exists yet at the cache path.
   */
  public final String assetPath;
  
  public ThemeLoadTask(EmotionThemeLoader loader, String assetPath)
  {
    this.loader = loader;
    this.assetPath = assetPath;
  }

	@Override
	public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83fc286e862271b3f7c27cf8046cbf75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83fc286e862271b3f7c27cf8046cbf75", new Class[0], Void.TYPE);
            return;
        }
        try {
            String themeName = EmotionThemeLoader.getThemeName(loader);
            String zipPath = ThemePathUtils.getZipPath(EmotionThemeLoader.getContext(loader), themeName);
			
			// An existing zip is reused as it is; the asset is copied only when the cached zip is
			// absent.
			if (!new File(zipPath).exists()) {
				//android 复制assets里边的文件
				if (!FileUtils.copyFileFromAssets(EmotionThemeLoader.getContext(loader), assetPath, zipPath)) {

					if (EmotionThemeLoader.getCallback(loader) != null)
						EmotionThemeLoader.getCallback(loader).onError();
					return;
				}
				
                // 将该主题的new_theme_id标记置为0
                EmotionManager manager = EmotionManager.getInstance();
                Context context = EmotionThemeLoader.getContext(loader);
                // The fallback branch also stores the preferences object on the shared
                // EmotionManager instance.
                if (PatchProxy.isSupport(new Object[]{context, themeName}, manager, EmotionManager.changeQuickRedirect, false, "a850109209f7df9956b4569e519362b0", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, themeName}, manager, EmotionManager.changeQuickRedirect, false, "a850109209f7df9956b4569e519362b0", new Class[]{Context.class, String.class}, Void.TYPE);
                } else if (context != null) {
                    // The key is "new_theme_id" plus the theme name, and
                    // it is set to 0 only after a successful copy.
                    manager.preferences = context.getSharedPreferences("trip_emotion", Context.MODE_PRIVATE);
                    manager.preferences.edit().putInt("new_theme_id" + themeName, 0).apply();
                }
            }
            
            // Runs on whichever thread runs this task, so unzipping, file reads and applyContent
            // calls all happen here. A true result does not mean completion: onComplete comes
            // later from the main-thread pass.
            if (!EmotionThemeLoader.loadTheme(loader, themeName)) {
				
                if (EmotionThemeLoader.getCallback(loader) != null)
                    EmotionThemeLoader.getCallback(loader).onError();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
