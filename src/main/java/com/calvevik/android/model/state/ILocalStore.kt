/*
 * Declares getter and put pairs for stored app values: access and refresh tokens with expiry,
 * agent and unique identifiers, onboarding and installation flags, data used, installed version
 * code, and the last location with accuracies and speed. Nullability differs within pairs.
 * putDataUsed and putRefreshTokenExpiry accept null, yet dataUsed and refreshTokenExpiry return
 * non-null values, so the implementation decides what a stored null reads back as.
 */
package com.calvevik.android.model.state

interface ILocalStore {
    fun accessToken(): String?
    fun address(): String?
    fun agentIdentifier(): String?
    fun putAgentIdentifier(agentIdentifier: String?)
    fun applicationVersionInstalled(): Int?
    fun putApplicationVersionInstalled(versionCode: Int)
    fun dataUsed(): Int
    fun hasSeenOnBoarding(): Boolean?
    fun horizontalAccuracy(): Float
    fun installationComplete(): Boolean
    fun latLngTime(): String?
    fun latitude(): String?
    fun longitude(): String?
    fun putAccessToken(accessToken: String?)
    fun putAddress(address: String?)
    fun putDataUsed(dataUsed: Int?)
    fun putHasSeenOnBoarding(hasSeenOnBoarding: Boolean)
    fun putHorizontalAccuracy(accuracy: Float)
    fun putInstallationComplete(isInstalled: Boolean?)
    fun putLatLngTime(time: String?)
    fun putLatitude(latitude: String?)
    fun putLongitude(longitude: String?)
    fun putRefreshToken(refreshToken: String?)
    fun putRefreshTokenExpiry(refreshTokenExpiry: Long?)
    fun putSpeed(speed: Float)
    fun putSpeedAccuracy(speedAccuracy: Float)
    fun putUniqueIdentifier(uniqueIdentifier: String?)
    fun putVerticalAccuracy(accuracy: Float)
    fun refreshToken(): String?
    fun refreshTokenExpiry(): Long
    fun speed(): Float?
    fun speedAccuracy(): Float?
    fun uniqueIdentifier(): String?
    fun verticalAccuracy(): Float
}
