/*
 * Implements Compose HapticFeedback by having the AndroidComposeView perform haptic feedback with
 * the constant 9 each time a is called.
 */
package ui.haptics;

import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.AndroidComposeView;

public final class AndroidHapticFeedback implements HapticFeedback {
  public final AndroidComposeView view;

  public AndroidHapticFeedback(AndroidComposeView view) {
    this.view = view;
  }

  @Override
  public final void a() {
    this.view.performHapticFeedback(9);
  }
}
