package com.calvevik.one.permission

/**
 * Built by the DI graph (PermissionCheckHelper_Factory); no caller uses a member of it.
 */
class PermissionCheckHelper
