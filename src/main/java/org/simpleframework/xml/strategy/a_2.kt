package org.simpleframework.xml.strategy

/**
 * View-model Hilt modules of the app, under the shrunk build's name, whose bindings are built in ViewModelFactoryProvider.
 */
class a_2
