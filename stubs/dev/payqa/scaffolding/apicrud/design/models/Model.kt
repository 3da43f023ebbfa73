// Stands in for the payqa scaffolding library.
package dev.payqa.scaffolding.apicrud.design.models

abstract class Model

class Data<T : Model>(val data: List<T>)
