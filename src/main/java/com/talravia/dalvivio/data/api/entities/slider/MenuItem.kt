/*
 * Carries one menu entry: its id, a name and a name_ar value.
 */
package com.talravia.dalvivio.data.api.entities.slider

class MenuItem(
        val id: String,
        val name: String,
        val name_ar: String)
