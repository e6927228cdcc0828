/*
 * Looks up fields and methods by walking from a class up its superclass chain, and makes each
 * match accessible. Method lookups also check the return type, accepting an exact match or a
 * boxed-to-primitive pairing. Any other return type makes the lookup throw through the
 * SwitchedAction error case.
 */
package reflect

import app.frame.SceneJsonMapper
import app.bridge.ClassLookup
import java.lang.reflect.Field
import java.lang.reflect.Method

object ReflectionHelper {
    @JvmField
    val VOID_CLASS = ClassLookup.findClass("java.lang.Void")
    @JvmField
    val BOOLEAN_CLASS = ClassLookup.findClass("java.lang.Boolean")
    @JvmField
    val INTEGER_CLASS = ClassLookup.findClass("java.lang.Integer")
    @JvmField
    val LONG_CLASS = ClassLookup.findClass("java.lang.Long")
    @JvmField
    val FLOAT_CLASS = ClassLookup.findClass("java.lang.Float")
    @JvmField
    val DOUBLE_CLASS = ClassLookup.findClass("java.lang.Double")

    /**
     * Despite its name, fieldType is the class searched. The search starts there and climbs
     * through superclasses until getDeclaredField succeeds; a null superclass ends it with a
     * throw.
     */
    fun findField(fieldName: String, fieldType: Class<*>): Field {
        var clazz = fieldType

        while (true) {
            try {
                val field = clazz.getDeclaredField(fieldName)
                field.isAccessible = true
                return field
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass ?: throw NoSuchFieldException("Property '${fieldType.name}.${fieldName}' not found")
            }
        }
    }

    /**
     * Only declared methods are checked at each level, so interfaces are never searched. Here
     * fieldType is the expected return type. The first class in the chain that declares the
     * signature wins, even if its return type then fails the check.
     */
    fun findMethod(owner: Class<*>, fieldName: String, fieldType: Class<*>, vararg parameterTypes: Class<*>): Method {
        var clazz = owner

        while (true) {
            val method = try {
                clazz.getDeclaredMethod(fieldName, *parameterTypes)
            } catch (e: NoSuchMethodException) {
                clazz = clazz.superclass ?: throw NoSuchMethodException("Unable to find method '${fieldType.name} ${owner.name}.${fieldName}(${parameterTypes.joinToString(", ", transform = SceneJsonMapper.parameterTypeName)})'")
                continue
            }

            if (method.returnType != fieldType) {
                val mismatch = SwitchedAction(method, owner, fieldName, parameterTypes, fieldType)
                // A boxed expected type also accepts the matching primitive return type.
                if (!method.isCompatibleForException(fieldType)) {
                    mismatch()
                }
            }

            method.isAccessible = true
            return method
        }
    }

    /**
     * Pairs each boxed wrapper with its primitive. For example, an expected Integer accepts a
     * method returning int. An expected Void or Unit accepts void, Void or Unit, and an expected
     * Any accepts every return type.
     */
    private fun Method.isCompatibleForException(fieldType: Class<*>): Boolean {
        val methodReturnType = returnType

        return when (fieldType) {
            VOID_CLASS, Unit::class.java -> methodReturnType == Void::class.java || methodReturnType == Unit::class.java || methodReturnType == Void.TYPE
            BOOLEAN_CLASS -> methodReturnType == kotlin.Boolean::class.javaPrimitiveType
            INTEGER_CLASS -> methodReturnType == kotlin.Int::class.javaPrimitiveType
            LONG_CLASS -> methodReturnType == kotlin.Long::class.javaPrimitiveType
            FLOAT_CLASS -> methodReturnType == kotlin.Float::class.javaPrimitiveType
            DOUBLE_CLASS -> methodReturnType == kotlin.Double::class.javaPrimitiveType
            Any::class.java -> true
            else -> false
        }
    }
}
