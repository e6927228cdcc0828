/*
 * Interface with no methods, used only as MoreViewModel's navigator type.
 */
package com.talravia.dalvivio.view.more

interface MoreNavigator
