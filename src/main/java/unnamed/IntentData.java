/*
 * Holds the fields parsed from an intent, handed back as a ParseResult. Value, type and extra have
 * setters only here and come out again only through toString.
 */
package unnamed;

/** The fields an intent carries. */
public class IntentData implements ParseResult {
    private int id;
    private int count;
    private String name;
    private String value;
    private String type;
    private String extra;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Each field is printed, and string concatenation prints a null name, value, type or extra
        // as "null".
        return "IntentData{id=" + id + ", count=" + count + ", name=" + name + ", value=" + value + ", type=" + type
                + ", extra=" + extra + "}";
    }
}
