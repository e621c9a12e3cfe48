/*
 * Defines a String key type on KeyTypeBase that is persistent and not inline. It is cached for
 * Expiration.TWO_DAYS, defaults to StringDefaultValue(""), and has no argument types or
 * annotations.
 */
package spay.sdk.internal

import arguments.ArgumentType
import annotations.TypeAnnotation
import config.Expiration
import config.ParamType
import defaults.DefaultValue
import defaults.StringDefaultValue
import keys.KeyTypeBase

internal class SPayTokenKeyType(
    private val parameters: List<ParamType>
) : KeyTypeBase<String>() {

    override fun getDefaultValue(): DefaultValue<String> = StringDefaultValue("")

    /**
     * Copies the constructor list into a HashSet, so duplicate parameters collapse into one.
     */
    override fun getDependencies(): Set<ParamType> = HashSet(parameters)

    override fun isInline(): Boolean = false

    override fun isPersistent(): Boolean = true

    override fun getCacheExpiration(): Expiration = Expiration.TWO_DAYS

    override fun getArgumentTypes(): Array<ArgumentType<*>>? = null

    override fun getAnnotations(): Array<TypeAnnotation>? = null

}
