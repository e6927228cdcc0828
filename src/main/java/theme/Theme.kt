package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColors
import app.theme.AppTheme
import com.talravia.dalvivio.utils.theme.Typography

// The app theme's colors, as AppTheme.colors.
@Composable
@ReadOnlyComposable
fun colors(): AppColors = AppTheme.colors

// The app theme's typography, as AppTheme.typography.
@Composable
@ReadOnlyComposable
fun typography(): Typography = AppTheme.typography
