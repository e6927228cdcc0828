/*
 * Declares no members; it is used only as a type.
 */
package com.talravia.dalvivio.utils.ui_components

interface IEarthquakeScope
