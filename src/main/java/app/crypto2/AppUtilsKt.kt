/*
 * Collects standalone top-level helpers that keep no shared state and need no call order. The
 * coroutine helpers build and resume continuations. awaitAll gets its continuation through
 * intercepted, and createCoroutineUnintercepted wraps a plain block in a two-step label machine.
 * Other helpers inspect od.e0_2 values, walk zb.k_2 parents, and resolve zb.e_2 classes by
 * splitting a qualified name into parent and short name. Bit helpers spread, pack and unpack bit
 * patterns, and buildLookupTables turns field arithmetic into bit-packed rows. Reflection helpers
 * map between primitive and wrapper classes, and the rest are small collection, geometry and
 * rounding utilities.
 */
package app.crypto2

import app.module.asset.ModuleAsset
import com.bravarex.wallet.sdk.db.entity.Coin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.math.sqrt

/**
 * Uses eb.c_2's own intercepted() when the receiver is one; any other receiver, or a null result,
 * yields the receiver unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> cb.d_2<T>.intercepted(): cb.d_2<T> {
    return (this as? eb.c_2)?.intercepted() as cb.d_2<T>? ?: this
}

/**
 * Tests J0(), not the receiver; since && binds tighter than ||, it is true for a w_2 or for a y_2
 * whose N0() is a w_2.
 */
fun od.e0_2.isNothingBased(): Boolean {
    val unwrapped = J0()
    return unwrapped is od.w_2 || unwrapped is od.y_2 && unwrapped.N0() is od.w_2
}

fun od.e0_2.isSpecialType(): Boolean =
    od.h1_2.h(this)

fun <K, V> createHashMap(capacity: Int): HashMap<K, V> = HashMap(hashMapCapacity(capacity))

/**
 * Returns null once fqName.d() holds, and otherwise asks the b0(fqName.e()).o() scope for g().
 * When that misses, it resolves e() recursively and queries its w0() scope. A hit that is not a
 * zb.e_2 becomes null.
 */
fun zb.b0_2.findClassByFqName(
    fqName: xc.c_2,
    lookupLocation: gc.b_2
): zb.e_2? {
    if (fqName.d()) return null

    val scope = b0(fqName.e()).o()
    scope.f(fqName.g(), lookupLocation).let {
        if (it is zb.e_2) return it
    }

    // not found in the package: look for an inner class of the parent class
    return findClassByFqName(fqName.e(), lookupLocation)?.w0()?.f(
            fqName.g(),
            lookupLocation
    ) as? zb.e_2
}


/**
 * When makeUpper is set, low beats high, and flexible replaces present except that low with
 * flexible high gives null. Otherwise flexible is merged in and only a single value survives:
 * {low} plus high yields null, and {low} plus low yields low.
 */
fun <T : Any> Set<T>.refineFlags(
    low: T,
    high: T,
    flexible: T?,
    makeUpper: Boolean
): T? {
    return if (makeUpper) {
        val present = if (low in this) low else (if (high in this) high else null)
        when {
            present == low && flexible == high -> null
            flexible == null -> present
            else -> flexible
        }
    } else {
        (if (flexible != null) (this + flexible).toSet() else this).singleOrNull()
    }


}

/**
 * FORCE_FLEXIBILITY is matched by identity and passes through; all else goes to refineFlags with
 * NOT_NULL as low and NULLABLE as high.
 */
fun Set<pc.f_2>.refineNullability(
    flexible: pc.f_2?,
    makeUpper: Boolean
): pc.f_2? =
    if (flexible === pc.f_2.FORCE_FLEXIBILITY) {
        pc.f_2.FORCE_FLEXIBILITY
    } else {
        refineFlags(
            pc.f_2.NOT_NULL, pc.f_2.NULLABLE, flexible,
            makeUpper
        )
    }

fun sum(a: IntArray): Int {
    var x = 0
    for (i in a)
        x += i
    return x
}

/**
 * Wraps continuation in a zd.b2_2 on its context and passes that one object as both first
 * arguments of e0.f_2.I.
 */
fun <R> runSuspending(
    block: jb.p_2<zd.f0_2, cb.d_2<R>, Any?>,
    continuation: cb.d_2<R>
): Any? {
    val coroutine = zd.b2_2<R>(continuation.context, continuation)
    return e0.f_2.I(coroutine, coroutine, block)
}

/**
 * For a BTY coin whose platform is not bty, the second argument is "user.p.$platform" and the flag
 * is treaty == "2". Otherwise they are chain and name == chain. Example: chain BTY, platform abc
 * gives user.p.abc.
 */
fun Coin.toCoinItem(): ModuleAsset =
    ModuleAsset(nickname,
            if (chain == "BTY" && platform != "bty")
                "user.p.$platform" else chain,
            if (chain == "BTY" && platform != "bty")
                treaty == "2"
            else name == chain,
            name ?: "", balance ?: "", 4)


/**
 * Passing false finds the class without initializing it; only ClassNotFoundException becomes null.
 */
fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, this)
    } catch (e: ClassNotFoundException) {
        null
    }
}

fun ChildJob(parent: zd.h1_2?, mask: Int): zd.v_2 = zd.c2_2(parent)

public inline fun <T : Any> MutableCollection<in T>.addIfNotNull(element: T?) {
    if (element != null) add(element)
}

/**
 * An empty collection returns an empty list at once, before any cont is created.
 */
fun <T> Collection<zd.k0_2<T>>.awaitAll(continuation: cb.d_2<List<T>>): Any? {
    if (isEmpty()) return emptyList<T>()
    val deferreds = toTypedArray()
    val awaitAll = zd.c_2<T>(deferreds)
    val cont = zd.l_2<List<T>>(continuation.intercepted(), 1)
    cont.r()
    val size = deferreds.size
    // start every deferred and register a completion node for it
    val nodes = Array(size) { index ->
        val deferred = awaitAll.a[index]
        deferred.start()
        val node = awaitAll.a_2(cont)
        // node.f keeps what deferred.u(node) returned for that node's registration.
        node.f = deferred.u(node)
        node
    }
    // The disposer takes the whole nodes array, so it can only be built after every deferred is
    // started and registered, and then handed to each node.
    val disposer = awaitAll.b_2(nodes)
    for (node in nodes) {
        node.I(disposer)
    }
    // If cont.u() already holds, the disposer's b() runs now; otherwise cont.z keeps it.
    if (cont.u()) {
        disposer.b()
    } else {
        cont.z(disposer)
    }
    return cont.q()
}


/**
 * Example: 9 gives 9/3 + 9 + 1 = 13 and 4 gives 6; anything below 3, zero and negatives included,
 * gives 3.
 */
fun hashMapCapacity(expectedSize: Int): Int =
    if (expectedSize >= 3) expectedSize / 3 + expectedSize + 1
    else 3


/**
 * Larger lists are trimmed in place and returned as the same ArrayList, so later changes to it
 * show through.
 */
public fun <T> ArrayList<T>.toCompactList(): List<T> = when(size) {
    0 -> emptyList()
    1 -> listOf(this.first())
    else -> apply { trimToSize() }
}

// Builds the bit-packed check matrix from the field and the polynomial.
fun buildLookupTables(field: ch.b_2, polynomial: ch.e_2): ch.a_2
{
    // For field.a = 4, t = 16.
    val t = 1 shl field.a; // table size
    val n = polynomial.e();
    val powers = Array(n) { IntArray(t) }
    val coef = Array(n) { IntArray(t) }

    // First row: inverse of the polynomial evaluated at every field element
    for (i in 0 until t) {
        // Horner evaluation: z starts at c[b], and each step multiplies by i via polynomial.a.d
        // and XORs in the next lower coefficient before field.b is applied.
        powers[0][i] = polynomial.b.let { i0->
            var z = polynomial.c[i0]
            for (j in i0 - 1 downTo  0) {
                z = polynomial.a.d(z, i) xor polynomial.c[j]
            }
            field.b(z)
        }
    }
    // Each further row is the previous one multiplied by the field element
    for (i in 1 until n)
        for (j in 0 until t) powers[i][j] = field.d(powers[i - 1][j], j)

    // Combine the rows with the polynomial's coefficients
    for (i in 0 until n)
        for (j in 0 until t)
            for (k in 0..i)
                // coef[i][j] XORs powers[k][j] times d(n + k - i) for k = 0..i; row 1 pairs
                // powers[0] with d(n - 1) and powers[1] with d(n).
                coef[i][j] = coef[i][j] xor (field.d(powers[k][j], polynomial.d(n + k - i)))


    // Holds one row per bit of each of the n coefficients, with t bits rounded up to 32-bit words:
    // t = 16 takes 1 word and t = 64 takes 2.
    val tables = Array(n * field.a) { IntArray((t + 31) ushr 5) }
    // Spread the bits of each element into rows of packed 32-bit words
    for (i in 0 until t) {
        // Element i sets bit i & 31 of word i >>> 5; for example, i = 37 goes to word 1, bit 5.
        val iw = (i ushr 5)
        val im = 1 shl (i and 31)
        for (j in 0 until n)
            for (k in 0 until field.a) if ((coef[j][i] ushr k) and 1 != 0) {
                // Bit k lands in row (j + 1) * field.a - k - 1, so with field.a = 4 and j = 0, bit
                // 3 fills row 0 and bit 0 fills row 3.
                tables[(j + 1)*field.a - k - 1][iw] = tables[(j + 1)*field.a - k - 1][iw] xor im

            }
    }
    return ch.a_2(t, tables)
}


/**
 * The third constructor argument is always true.
 */
fun createTypeCheckerState(
    errorTypesEqualToAnything: Boolean,
    allowedTypeVariable: Boolean = true,
    typeSystemContext: pd.a_2 = pd.n_2.a,
    kotlinTypePreparator: pd.c_2 = pd.c_2.a_2.a,
    kotlinTypeRefiner: pd.d_2 = pd.d_2.a_2.a
): od.v0_2 = od.v0_2(
    errorTypesEqualToAnything, allowedTypeVariable, true,
    typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner
)

@Suppress("UNCHECKED_CAST")
fun <R, T> jb.p_2<R, cb.d_2<T>, Any?>.createCoroutineUnintercepted(
    receiver: R,
    completion: cb.d_2<T>
): cb.d_2<xa.p_2> {
    val block = this
    // An eb.a_2 block builds its own continuation via create; only other blocks get the wrappers
    // below.
    return if (block is eb.a_2) {
        block.create(receiver, completion)
    } else {
        val context = completion.context
        // An identity match with cb.g_2.INSTANCE picks eb.g_2, which gets no context; any other
        // context goes to eb.c_2.
        if (context === cb.g_2.INSTANCE) {
            object : eb.g_2(completion as cb.d_2<Any?>) {
                private var label = 0

                // The first resume runs the block, the second one passes its result on
                override fun invokeSuspend(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            z1.o_2.C(result)
                            // The wrapper passes itself as the block's continuation, so resuming
                            // it later lands in label 1.
                            block.invoke(receiver, this as cb.d_2<T>)
                        }
                        1 -> {
                            label = 2
                            z1.o_2.C(result)
                            result
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        } else {
            object : eb.c_2(completion as cb.d_2<Any?>, context) {
                private var label = 0

                // The first resume runs the block, the second one passes its result on
                override fun invokeSuspend(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            z1.o_2.C(result)
                            block.invoke(receiver, this as cb.d_2<T>)
                        }
                        1 -> {
                            label = 2
                            z1.o_2.C(result)
                            result
                        }
                        else -> throw IllegalStateException("This coroutine had already completed")
                    }
            }
        }
    } as cb.d_2<xa.p_2>
}

/**
 * The third argument is true only for enhanced NOT_NULL; NULLABLE or null flexibility give false.
 */
fun createNullabilityInfo(
    flexibility: pc.f_2?,
    qualifiers: pc.d_2?,
    isForWarningOnly: Boolean,
    enhancedNullability: Boolean
) = if (enhancedNullability && flexibility == pc.f_2.NOT_NULL)
    pc.c_2(
        flexibility,
        qualifiers,
        true,
        isForWarningOnly
    ) else pc.c_2(flexibility, qualifiers, false, isForWarningOnly)

public inline fun distance(ax: Float, ay: Float, bx: Float, by: Float): Float {
    val x = ax - bx
    val y = ay - by
    return sqrt(y * y + x * x)
}

/**
 * The arithmetic stays in Int until the sum meets sqrt; (0, 0, 3, 4) gives 5.0.
 */
public fun distance(ax: Int, ay: Int, bx: Int, by: Int): Float {
    val x = ax - bx
    val y = ay - by
    return sqrt((y * y + x * x).toDouble()).toFloat()
}

/**
 * Two nulls match by identity, a null x with a non-null y is false, and otherwise x.equals
 * decides.
 */
fun equalsNullable(x: Any?, y: Any?): Boolean = x === y || x != null && x.equals(y)

/**
 * x.toLong() sign-extends, but the 0x55555555L mask keeps only the low 32 bits. Because x ushr 1
 * is never negative, a negative input cannot spill across halves.
 */
fun spreadBits(bits: Int): Long {
    // Insert 0 between each bit of a 32-bit integer
    val x = l1.a_2.a(l1.a_2.a(l1.a_2.a(l1.a_2.a(bits, 65280, 8), 15728880, 4), 202116108, 2), 572662306, 1)
    // Odd bits go to the high half, even bits to the low half
    return (((x ushr 1).toLong() and 0x55555555L) shl 32) or (0x55555555L and x.toLong())
}

/**
 * The five l1.a_2.b calls use shifts 1, 2, 4, 8 and 16; unpackBitPairs applies the same masks in
 * reverse order.
 */
fun packBits(bits: Long): Long {
    return l1.a_2.b(l1.a_2.b(l1.a_2.b(l1.a_2.b(l1.a_2.b(bits, 2459565876494606882L, 1), 868082074056920076L, 2),
            67555025218437360L, 4), 280375465148160L, 8), 4294901760L, 16)
}
/**
 * Reads length words from offset and writes two per word from index i, so length 3 with i = 0
 * fills decode[0] to decode[5].
 */
fun unpackBitPairs(arr: LongArray, offset: Int, length: Int, decode: LongArray, i: Int) {
    var target = i
    for (j in 0 until length) {
        val x = l1.a_2.b(l1.a_2.b(l1.a_2.b(l1.a_2.b(l1.a_2.b(arr[offset + j], 4294901760L, 16), 280375465148160L, 8),
                67555025218437360L, 4), 868082074056920076L, 2), 2459565876494606882L, 1)

        // Even bits go to the first word, odd bits to the second
        decode[target++] = x and 0x5555555555555555L
        decode[target++] = (x ushr 1) and 0x5555555555555555L

    }
}

/**
 * annotationType() yields the annotation interface, not the instance's runtime class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Annotation> T.annotationClass(): qb.d_2<out T> =
    ((this as java.lang.annotation.Annotation).annotationType() as Class<T>).toKClass()

fun uc.c_2.getClassId(index: Int): xc.b_2 = xc.b_2.f(a(index), b(index))

fun <M : yc.h_2.d_2<M>, T> yc.h_2.d_2<M>.getExtensionOrNull(
    extension: yc.h_2.f_2<M, T>
): T? = if (!j(extension)) null else g(extension)

/**
 * An index at or above i(extension) gives null; a negative index still reaches h.
 */
fun <M : yc.h_2.d_2<M>, T> yc.h_2.d_2<M>.getRepeatedExtensionOrNull(
    extension: yc.h_2.f_2<M, List<T>>, index: Int
): T? = if (index >= i(extension)) null else h(extension, index)


/**
 * A receiver that is not a kb.b_2 makes the cast throw ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> qb.d_2<T>.getJavaClass(): Class<T> =
    (this as kb.b_2).f() as Class<T>


/**
 * Non-primitive classes return unchanged, while primitives map by name, such as int to Integer and
 * void to Void.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T> qb.d_2<T>.getWrapperClass(): Class<T> {
    val jClass = (this as kb.b_2).f() as Class<T>
    if (!jClass.isPrimitive) return jClass
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    } as Class<T>
}

/**
 * Reverses getWrapperClass; any other class, for example String, gives null.
 */
@Suppress("UNCHECKED_CAST")
fun <T> qb.d_2<T>.getPrimitiveClass(): Class<T>? {
    val jClass = (this as kb.b_2).f() as Class<T>
    if (jClass.isPrimitive) return jClass
    return when (jClass.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    } as Class<T>?
}

@Suppress("UNCHECKED_CAST")
fun <T> Class<T>.toKClass(): qb.d_2<T> =
    kb.z_2.a(this) as qb.d_2<T>



/**
 * Any category other than 5 or 6 throws.
 */
fun getSecurityCategoryName(securityCategory: Int): String = when (securityCategory) {
    5 -> "qTESLA-p-I"
    6 -> "qTESLA-p-III"
    else -> throw IllegalArgumentException("unknown security category: $securityCategory")
}

fun uc.c_2.getName(index: Int): xc.f_2 = xc.f_2.d(getString(index))


/**
 * The walk stops with null when there is no parent or the receiver is a zb.d0_2. When the parent's
 * own parent is a zb.d0_2, it returns that parent if it is a zb.h_2 and null otherwise. In every
 * other case it repeats from the parent.
 */
fun zb.k_2.getContainingClass(): zb.h_2? = b()?.let {
    if (this is zb.d0_2) null
    else when (it.b()) {
        is zb.d0_2 -> it as? zb.h_2
        else -> it.getContainingClass()
    }
}

/**
 * Passes [exception] to the [CoroutineExceptionHandler] of [context] if there is one,
 * otherwise to the global handler.
 */
fun handleCoroutineException(context: cb.f_2, exception: Throwable) {
    // The catch also covers a failing lookup. If the handler rethrew exception itself, that
    // exception is forwarded unchanged; otherwise the failure is wrapped and exception is attached
    // via e0.f_2.d.
    try {
        // Invoke an exception handler from the context if present
        context.get(CoroutineExceptionHandler.a_2.a)?.let {
            it.handleException(context, exception)
            // Returning here skips the global fallback.
            return
        }
    } catch (t: Throwable) {
        // The handler itself failed
        zd.e0_2.a(
            context, if (t !== exception) {
                RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                    e0.f_2.d(this, exception)
                }
            } else {
                exception
            }
        )
        return
    }
    // No handler in the context: fall back to the global handler
    zd.e0_2.a(context, exception)
}

/**
 * Adds ±0.5 and truncates, so ties round away from zero: 2.5 gives 3 and -2.4 becomes -2.9, then
 * -2. toInt clamps at the Int bounds and turns NaN into 0.
 */
fun Float.roundToInt(): Int {
    val offsetFix = if (this < 0.0f) -0.5f else 0.5f
    return (this + offsetFix).toInt()
}
