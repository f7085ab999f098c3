/*
 * Gson model of a decoded token's claims; every field is nullable, so an absent JSON key leaves
 * its property null instead of failing the parse.
 */
package com.calvevik.one.core.model.domain

import com.google.gson.annotations.SerializedName

/**
 * The exp and iat claims are read as Int and signup as untyped Any, while SerializedName maps the
 * snake_case keys to camelCase properties.
 */
data class DecodedToken(
    @SerializedName("accessibles")
    val accessibles: Accessibles?,
    @SerializedName("exp")
    val exp: Int?,
    @SerializedName("iat")
    val iat: Int?,
    @SerializedName("issuer")
    val issuer: String?,
    @SerializedName("jti")
    val jti: String?,
    @SerializedName("organisation_id")
    val organisationId: Int?,
    @SerializedName("organisation_owner_id")
    val organisationOwnerId: String?,
    @SerializedName("owner_id")
    val ownerId: String?,
    @SerializedName("preferred_locale")
    val preferredLocale: String?,
    @SerializedName("signup")
    val signup: Any?,
    @SerializedName("sub")
    val sub: Int?,
    @SerializedName("super_admin")
    val superAdmin: Boolean?,
    @SerializedName("units_remaining")
    val unitsRemaining: Int?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("unit_id")
    val unitId: String?
)
