package stub;

import static stub.State.*;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.regex.Pattern;

/** The stand-in server's user endpoints: add a user under the caller, and the users' lists for the pickers. */
final class UserApi {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    static void register(StubServer server) {
        State state = server.state;
        server.onUser("api/AddUser", (u, p) -> addUser(state, u, p));
        server.onUser("api/UserList", (u, p) -> users(state, u, p, "USERLIST", false));
        server.onUser("api/ToUserList", (u, p) -> users(state, u, p, "TOUSERLIST", true));
    }

    private static JSONObject addUser(State state, JSONObject parent, Map<String, String> p) throws Exception {
        String userName = p.getOrDefault("newusername", "");
        String name = p.getOrDefault("name", "");
        String email = p.getOrDefault("emailid", "");
        String type = p.getOrDefault("usertype", "");
        String problem = !parent.getString("UserID").equals(p.get("parentid")) ? "Invalid Parent"
                : !userName.matches("\\d{10}") ? "UserName Not Valid"
                : state.find("Users", "UserName", userName) != null ? "UserName Already Exists"
                : name.isEmpty() ? "Name Required"
                : !EMAIL.matcher(email).matches() ? "EMailID Not Valid"
                : !type.equals("RETAILER") && !type.equals("DISTRIBUTOR") ? "Invalid UserType" : null;
        if (problem != null) {
            return fail(problem, "ADDUSER");
        }
        int id = state.nextId("Users");
        state.insert("Users", new JSONObject().put("UserID", (type.equals("RETAILER") ? "R" : "D") + (1000 + id))
                .put("UserName", userName).put("Password", "pass" + userName.substring(6)).put("MPin", "")
                .put("Name", name).put("UserType", type).put("Device", "").put("Balance", "0.00")
                .put("DMRBalance", "0.00").put("Email", email).put("ParentID", parent.getString("UserID"))
                .put("Notification", ""));
        return ok("User " + userName + " added", "ADDUSER");
    }

    private static JSONObject users(State state, JSONObject caller, Map<String, String> p, String type, boolean toUsers) throws Exception {
        String id = caller.getString("UserID");
        String parent = caller.getString("ParentID");
        String search = p.getOrDefault("search", "").toLowerCase();
        JSONArray list = new JSONArray();
        for (JSONObject user : state.table("Users")) {
            String userId = user.getString("UserID");
            boolean related = user.getString("ParentID").equals(id)
                    || toUsers && !userId.equals(id) && !parent.isEmpty() && (userId.equals(parent) || user.getString("ParentID").equals(parent));
            if (related && (user.getString("UserName") + " " + user.getString("Name")).toLowerCase().contains(search)) {
                list.put(new JSONObject().put("ID", user.getInt("ID")).put("UserID", userId)
                        .put("UserName", user.getString("UserName")).put("Name", user.getString("Name"))
                        .put("UserType", user.getString("UserType")).put("Email", user.getString("Email"))
                        .put("ParentID", user.getString("ParentID")));
            }
        }
        return ok(list.length() + " users", type).put("UserList", list);
    }
}
