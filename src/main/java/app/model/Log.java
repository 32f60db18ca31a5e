package app.model;

import report.Report.Entry.LogBase;

public final class Log extends LogBase {
public final String content;
public Log(
String content
, LogBuilder unused
) {
this.content = content;
}
@Override
public String getContent() {
return content; }
@Override
public boolean equals(Object o) {
if (o == this) return true;
return o instanceof LogBase
&& content.equals(((LogBase)o).getContent());
}
@Override
public int hashCode() {
return 1000003
^ content.hashCode();
}
@Override
public String toString() { 
return "Log{" + "content=" + content + "}"; } }
