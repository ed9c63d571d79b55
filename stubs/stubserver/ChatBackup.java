// Stands in for the centralized backup service (the /backup/* HTTP API): mnemonic backups bound to a phone or email, with verification codes, in memory.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A backup belongs to an account address (the signed-in caller binds it) and holds the encrypted mnemonic the
 * app hands over, with the phone and email bound to it. Codes: "sending" one (email-send / phone-send) makes a
 * six-digit code the server keeps for that email or phone (read it with {@link #lastCode}; no mail or SMS leaves
 * the machine); a call that takes a code uses it up. Retrieves give the mnemonic back only for a valid code (or
 * to the signed-in owner); get-address and the queries tell who an email or phone belongs to.
 */
final class ChatBackup {

    static final class Backup {
        final String address;
        String phone;
        String email;
        String mnemonic;

        Backup(String address) {
            this.address = address;
        }
    }

    private final Map<String, Backup> backups = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final boolean log;

    ChatBackup(boolean log) {
        this.log = log;
    }

    /** The code last sent to this email or phone and not used yet, or null. */
    String lastCode(String target) {
        return codes.get(target);
    }

    /** Handles action (the path after /backup/) for user (null when not signed in); returns the reply's data. */
    synchronized Object call(String action, String user, JsonObject b) throws ChatGroups.Failure {
        switch (action) {
            case "v2/email-send":
                return send(str(b, "email"), str(b, "codeType"));
            case "v2/phone-send":
                return send(str(b, "phone"), str(b, "codeType"));
            case "email-binding":
            case "v2/email-binding": {
                Backup mine = bind(user, str(b, "email"), str(b, "code"), str(b, "mnemonic"));
                mine.email = str(b, "email").isEmpty() ? mine.email : str(b, "email");
                return null;
            }
            case "phone-binding":
            case "v2/phone-binding": {
                Backup mine = bind(user, str(b, "phone"), str(b, "code"), str(b, "mnemonic"));
                mine.phone = str(b, "phone").isEmpty() ? mine.phone : str(b, "phone");
                return null;
            }
            case "email-query":
                return Collections.singletonMap("exists", find(str(b, "email")) != null);
            case "phone-query":
                return Collections.singletonMap("exists", find(str(b, "phone")) != null);
            case "v2/email-retrieve":
                return view(retrieve(str(b, "email"), str(b, "code")), true);
            case "v2/phone-retrieve":
                return view(retrieve(str(b, "phone"), str(b, "code")), true);
            case "v2/email-export":
                export(str(b, "email"), str(b, "code"), str(b, "address")).email = str(b, "email");
                return null;
            case "v2/phone-export":
                export(str(b, "phone"), str(b, "code"), str(b, "address")).phone = str(b, "phone");
                return null;
            case "address-retrieve": {
                Backup mine = user == null ? null : backups.get(user);
                if (mine == null) {
                    throw new ChatGroups.Failure(-1, user == null ? "not signed in" : "no backup for " + user);
                }
                return view(mine, true);
            }
            case "edit-mnemonic": {
                if (user == null) {
                    throw new ChatGroups.Failure(-1, "not signed in");
                }
                Backup mine = backups.computeIfAbsent(user, Backup::new);
                mine.mnemonic = str(b, "mnemonic");
                return null;
            }
            case "get-address": {
                String query = str(b, "query");
                Backup found = backups.containsKey(query) ? backups.get(query) : find(query);
                if (found == null) {
                    throw new ChatGroups.Failure(-1, "nobody is bound to " + query);
                }
                return view(found, false);
            }
            default:
                throw new ChatGroups.Failure(404, "no backup action " + action);
        }
    }

    private Object send(String target, String codeType) throws ChatGroups.Failure {
        if (target.isEmpty()) {
            throw new ChatGroups.Failure(-1, "no email or phone");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        if (log) {
            System.out.println("[chat] backup code for " + target + " (" + codeType + "): " + code);
        }
        return null;
    }

    private void useCode(String target, String code) throws ChatGroups.Failure {
        if (target.isEmpty() || code.isEmpty() || !code.equals(codes.get(target))) {
            throw new ChatGroups.Failure(-2, "wrong verification code for " + target);
        }
        codes.remove(target);
    }

    private Backup bind(String user, String target, String code, String mnemonic) throws ChatGroups.Failure {
        if (user == null) {
            throw new ChatGroups.Failure(-1, "not signed in");
        }
        if (!target.isEmpty()) {
            Backup other = find(target);
            if (other != null && !other.address.equals(user)) {
                throw new ChatGroups.Failure(-3, target + " is bound to another account");
            }
            useCode(target, code);
        }
        Backup mine = backups.computeIfAbsent(user, Backup::new);
        if (!mnemonic.isEmpty()) {
            mine.mnemonic = mnemonic;
        }
        return mine;
    }

    private Backup retrieve(String target, String code) throws ChatGroups.Failure {
        Backup found = find(target);
        if (found == null) {
            throw new ChatGroups.Failure(-1, "nobody is bound to " + target);
        }
        useCode(target, code);
        return found;
    }

    /** Binds the email or phone to the backup of address (made for it when the account has uploaded none yet). */
    private Backup export(String target, String code, String address) throws ChatGroups.Failure {
        Backup other = find(target);
        if (other != null && !other.address.equals(address)) {
            throw new ChatGroups.Failure(-1, target + " is bound to another account");
        }
        useCode(target, code);
        Backup found = backups.computeIfAbsent(address, Backup::new);
        if (log) {
            System.out.println("[chat] backup of " + address + " exported to " + target);
        }
        return found;
    }

    private Backup find(String emailOrPhone) {
        if (emailOrPhone.isEmpty()) {
            return null;
        }
        for (Backup b : backups.values()) {
            if (emailOrPhone.equals(b.email) || emailOrPhone.equals(b.phone)) {
                return b;
            }
        }
        return null;
    }

    private static Map<String, Object> view(Backup b, boolean withMnemonic) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("address", b.address);
        out.put("phone", b.phone);
        out.put("email", b.email);
        out.put("mnemonic", withMnemonic ? b.mnemonic : null);
        return out;
    }

    private static String str(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
