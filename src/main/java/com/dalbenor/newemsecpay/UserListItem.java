package com.dalbenor.newemsecpay;

/** A user of the user lists (UserList, Gson). */
public final class UserListItem {
    public int ID;
    public String UserID;
    public String UserName;
    public String Name;
    public String UserType;
}
