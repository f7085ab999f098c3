package com.calvevik.one.core.model.domain

import g7.JsonKey

/**
 * Each field maps to the JSON key in its annotation, not its property name. Every field is
 * nullable, exp and iat are Int, and signup is untyped.
 */
data class DecodedToken(
    @JsonKey("accessibles")
    val accessibles: Accessibles?,
    @JsonKey("exp")
    val exp: Int?,
    @JsonKey("iat")
    val iat: Int?,
    @JsonKey("issuer")
    val issuer: String?,
    @JsonKey("jti")
    val jti: String?,
    @JsonKey("organisation_id")
    val organisationId: Int?,
    @JsonKey("organisation_owner_id")
    val organisationOwnerId: String?,
    @JsonKey("owner_id")
    val ownerId: String?,
    @JsonKey("preferred_locale")
    val preferredLocale: String?,
    @JsonKey("signup")
    val signup: Any?,
    @JsonKey("sub")
    val sub: Int?,
    @JsonKey("super_admin")
    val superAdmin: Boolean?,
    @JsonKey("units_remaining")
    val unitsRemaining: Int?,
    @JsonKey("user_id")
    val userId: String?,
    @JsonKey("unit_id")
    val unitId: String?
)
