package permissions

import androidx.fragment.app.Fragment
import app.helper.ImageCropHelper
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * Gives a permission request started from [fragment] the app's rationale and go-to-settings
 * dialogs (see [ImageCropHelper.bindFragment]).
 */
fun configurePermissionRequest(request: PermissionBuilder, fragment: Fragment): PermissionBuilder =
    ImageCropHelper.bindFragment(request, fragment)
