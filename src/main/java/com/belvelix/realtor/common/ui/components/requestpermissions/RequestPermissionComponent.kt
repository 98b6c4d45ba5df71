package com.belvelix.realtor.common.ui.components.requestpermissions

import androidx.compose.runtime.Composable
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Composable function that provides the permission state for the application.
 *
 * This function receives a list of permissions as input, creates the state used to request
 * them and handles the result of the request via a callback function. It also provides a way
 * to get the current state of the permissions being requested.
 *
 * @param permissions The list of permissions to be requested
 * @param onPermissionsResult A lambda function that is triggered with a map of the permissions and whether they were granted or not.
 * @param onMultiplePermissionState A lambda function that receives the current state of the permissions being requested.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequestPermissionComponent(
    permissions: List<String>,
    onPermissionsResult: (Map<String, Boolean>) -> Unit,
    onMultiplePermissionState: (MultiplePermissionsState) -> Unit
) {
    // Runs on every recomposition and hands the caller the same remembered state each time, so
    // work done in this callback repeats per recomposition; storing the state is enough.
    onMultiplePermissionState(
        rememberMultiplePermissionsState(
            permissions = permissions,
            onPermissionsResult = { onPermissionsResult(it) }
        )
    )
}
