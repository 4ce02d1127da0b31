package com.dalbenor.newemsecpay;

/** One user of the user list or the to-user list, as the server's UserList gives it (Gson). */
public final class UserListItem {
    public int ID;
    public String UserID;
    public String UserName;
    public String Name;
    public String UserType;
}
