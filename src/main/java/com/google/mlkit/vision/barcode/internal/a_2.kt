package com.google.mlkit.vision.barcode.internal

/**
 * A view-model Hilt module of the app, under the shrunk build's name, whose bindings are built in ViewModelFactoryProvider.
 */
class a_2
