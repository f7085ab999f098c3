package com.calvevik.one.updateappmanager

/**
 * A flexible update request is shown again only once [interval] milliseconds have passed since the
 * user last cancelled one.
 */
class UpdateAppManagerUseCase(private val store: IUpdateAppManagerStore) {

    fun shouldShowUpdateRequest(interval: Long): Boolean =
        System.currentTimeMillis() - store.getLastCancelledInstall() >= interval

    fun installCancelled() {
        store.installCancelled(System.currentTimeMillis())
    }
}
