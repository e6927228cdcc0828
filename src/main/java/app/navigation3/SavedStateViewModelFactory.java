/*
 * Returns a new NavStateViewModel built from savedStateHandle, whatever key and modelClass are
 * passed in.
 */
package app.navigation3;

public final class SavedStateViewModelFactory extends androidx.lifecycle.a_2 {
    @Override
    public final androidx.lifecycle.K_2 e(String key, Class modelClass, androidx.lifecycle.D_2 savedStateHandle) {
        return new NavStateViewModel(savedStateHandle);
    }
}
