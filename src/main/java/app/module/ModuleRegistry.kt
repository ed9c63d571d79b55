package app.module

import com.bravarex.chat.biz.bean.ModuleState

/**
 * The business modules the server lists (BizServiceImpl fetches them), by name: whether each is
 * enabled and the end points it serves.
 */
class ModuleRegistry private constructor() {

    private val modules = LinkedHashMap<String, ModuleState>()

    /** The modules last reported. */
    val states: List<ModuleState>
        get() = synchronized(modules) { modules.values.toList() }

    /** Replaces the known modules by the reported list. */
    fun applyModuleStates(states: List<ModuleState>) {
        synchronized(modules) {
            modules.clear()
            states.forEach { modules[it.name] = it }
        }
    }

    companion object {
        @JvmStatic
        val instance: ModuleRegistry by lazy { ModuleRegistry() }
    }
}
