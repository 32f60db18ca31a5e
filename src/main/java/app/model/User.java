package app.model;

import report.Report.UserBase;

public final class User extends UserBase {
public final String identifier;
public User(
String identifier
, UserBuilder unused
) {
this.identifier = identifier;
}
@Override
public String getIdentifier() {
return identifier; }
@Override
public boolean equals(Object o) {
if (o == this) return true;
return o instanceof UserBase
&& identifier.equals(((UserBase)o).getIdentifier());
}
@Override
public int hashCode() {
return 1000003
^ identifier.hashCode();
}
@Override
public String toString() { 
return "User{" + "identifier=" + identifier + "}"; } }
