/*
 * Declares IAlertPanel, an interface with no members that types may implement as a marker.
 */
package com.calvevik.one.core.view

interface IAlertPanel
