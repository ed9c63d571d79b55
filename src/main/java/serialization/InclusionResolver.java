package serialization;

import n2.b0_2;

/**
 * Resolves which inclusion rules and which static typing apply to the properties of one bean.
 */
public class InclusionResolver {

    public final b0_2 config;
    public final n2.c_2 beanDesc;

    /**
     * Inclusion rules of the bean, merged with the configured default inclusion.
     */
    public final d2.r_2.b_2 inclusion;

    public Object pendingValue;

    /**
     * Whether the bean's own inclusion rules (before the configured default
     * inclusion is applied) ask for non-default values only.
     */
    public final boolean skipDefaults;

    public final n2.b_2 introspector;

    public InclusionResolver(b0_2 config, n2.c_2 beanDesc) {
        this.config = config;
        this.beanDesc = beanDesc;
        // The bean rules are merged onto an empty base. A bean without rules of its own therefore
        // ends up with the configured default inclusion of its type.
        d2.r_2.b_2 global = d2.r_2.b_2.EMPTY;
        d2.r_2.b_2 atype = beanDesc.e(global);
        global = config.k(beanDesc.a._class, global);
        if (atype != null) {
            atype = atype.a(global);
        } else {
            atype = global;
        }
        d2.r_2.b_2 mutator = config._configOverrides._defaultInclusion;
        // The configured default inclusion is applied over the bean rules. With no default set,
        // the bean rules are used unchanged.
        inclusion = mutator == null ? atype : mutator.a(atype);

        // This reads the bean rules before the default is merged in. A configured default of
        // NON_DEFAULT alone does not set this flag.
        skipDefaults = (atype._valueInclusion == d2.r_2.a_2.NON_DEFAULT);

        introspector = config.e();
    }

    /**
     * Returns the static type to serialize the member with, or null when the
     * value type is to be resolved at runtime.
     */
    public n2.j_2 resolveStaticType(v2.a_2 member,
            boolean useStaticTyping, n2.j_2 serialType) throws n2.l_2
    {
        n2.j_2 refinedType = introspector.l0(config, member, serialType);
        // A refined type must be a sub-type or super-type of the declared one; unrelated classes
        // are rejected. An accepted refinement forces static typing, but a typing setting on the
        // member can still turn it off.
        if (refinedType != serialType) {
            if (!refinedType._class.isAssignableFrom(serialType._class)
                    && !serialType._class.isAssignableFrom(refinedType._class)) {
                throw new IllegalArgumentException(androidx.appcompat.view.b_2.a(serialType._class,
                        android.support.v4.media.e_2.a("Illegal concrete-type annotation for method '").append(member.d())
                        .append("': class ").append(refinedType._class.getName()).append(" not a super-type of (declared) class ")));
            }
            serialType = refinedType;
            useStaticTyping = true;
        }
        // an explicit typing setting on the member overrides the passed-in one
        o2.f_2.b_2 typing = introspector.Q(member);
        // DEFAULT_TYPING keeps the choice that was passed in.
        if (typing != null && typing != o2.f_2.b_2.DEFAULT_TYPING) {
            useStaticTyping = (typing == o2.f_2.b_2.STATIC);
        }
        if (useStaticTyping) {
            return serialType.L();
        }
        return null;
    }
}
