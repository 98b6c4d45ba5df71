/*
 * Maps NotificationRow objects to and from the `notification_row` table: it writes the fields into
 * ContentValues or into a prepared insert statement, reads them back from a Cursor, builds the
 * CREATE TABLE text and checks whether a row exists by id. The untyped a(...) and c() overrides
 * cast their Model argument to NotificationRow and hand off to the typed methods. The column order
 * shared by the INSERT text, bindToStatement and the schema must stay aligned. createdAt passes
 * through the Date converter fetched in the constructor in both directions, and the booleans are
 * stored as 1 or 0.
 */
package com.belvelix.database.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class NotificationRow_Adapter extends ModelAdapter {
    /**
     * Fetched once in the constructor and shared by the write paths and fillFromCursor to convert
     * createdAt.
     */
    private final DateConverter dateConverter;

    /**
     * A Model that is not a NotificationRow fails here with ClassCastException, as it does in the
     * other casting overrides.
     */
    @Override
    public ConditionGroup a(Model model) {
        return getConditionForRow((NotificationRow) model);
    }

    /**
     * Insert values and plain content values are built the same way, through fillContentValues.
     */
    @Override
    public void a(ContentValues contentValues, Model model) {
        bindToInsertValues(contentValues, (NotificationRow) model);
    }

    @Override
    public void a(Cursor cursor, Model model) {
        fillFromCursor(cursor, (NotificationRow) model);
    }

    /**
     * i is an offset added to each parameter index; see bindToStatement.
     */
    @Override
    public void a(DatabaseStatement databaseStatement, Model model, int i) {
        bindToStatement(databaseStatement, (NotificationRow) model, i);
    }

    @Override
    public boolean a(Model model, DatabaseWrapper databaseWrapper) {
        return existsInDatabase((NotificationRow) model, databaseWrapper);
    }

    @Override
    public Model c() {
        return newRowInstance();
    }

    /**
     * The result of holder.a(Date.class) is cast to DateConverter, so whatever the holder returns
     * for Date must be of that type, or construction throws ClassCastException.
     */
    public NotificationRow_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.dateConverter = (DateConverter) holder.a(Date.class);
    }

    @Override
    public final Class<NotificationRow> a() {
        return NotificationRow.class;
    }

    /**
     * The name is returned in backticks, matching the quoting used in the INSERT and CREATE text.
     */
    @Override
    public final String b() {
        return "`notification_row`";
    }

    /**
     * Each of the ten columns gets a key. Null object fields go in through putNull rather than
     * being left out, and both booleans always go in as 1 or 0, so the values describe a whole
     * row.
     */
    public final void fillContentValues(ContentValues contentValues, NotificationRow model) {
        if (model.id != null) {
            contentValues.put(NotificationRow_Table.idProperty.h(), model.id);
        } else {
            contentValues.putNull(NotificationRow_Table.idProperty.h());
        }
        if (model.groupId != null) {
            contentValues.put(NotificationRow_Table.groupIdProperty.h(), model.groupId);
        } else {
            contentValues.putNull(NotificationRow_Table.groupIdProperty.h());
        }
        // A missing container and a container whose e("id") is null both end up as a null
        // property_row_id; the first case writes the key as the literal "`property_row_id`".
        if (model.propertyRow != null) {
            if (model.propertyRow.e("id") != null) {
                contentValues.put(NotificationRow_Table.propertyRowIdProperty.h(), model.propertyRow.e("id"));
            } else {
                contentValues.putNull(NotificationRow_Table.propertyRowIdProperty.h());
            }
        } else {
            contentValues.putNull("`property_row_id`");
        }
        if (model.memberId != null) {
            contentValues.put(NotificationRow_Table.memberIdProperty.h(), model.memberId);
        } else {
            contentValues.putNull(NotificationRow_Table.memberIdProperty.h());
        }
        if (model.source != null) {
            contentValues.put(NotificationRow_Table.sourceProperty.h(), model.source);
        } else {
            contentValues.putNull(NotificationRow_Table.sourceProperty.h());
        }
        if (model.sourceId != null) {
            contentValues.put(NotificationRow_Table.sourceIdProperty.h(), model.sourceId);
        } else {
            contentValues.putNull(NotificationRow_Table.sourceIdProperty.h());
        }
        if (model.changeType != null) {
            contentValues.put(NotificationRow_Table.changeTypeProperty.h(), model.changeType);
        } else {
            contentValues.putNull(NotificationRow_Table.changeTypeProperty.h());
        }
        // createdAt is converted only when it is present; a null date, or a null result from the
        // converter, stores NULL.
        Long l = null;
        if (model.createdAt != null) {
            l = dateConverter.a(model.createdAt);
        }
        if (l != null) {
            contentValues.put(NotificationRow_Table.createdAtProperty.h(), l);
        } else {
            contentValues.putNull(NotificationRow_Table.createdAtProperty.h());
        }
        // A true dismissed writes 1 and a false one writes 0; no other value is stored.
        contentValues.put(NotificationRow_Table.dismissedProperty.h(), model.dismissed ? 1 : 0);
        contentValues.put(NotificationRow_Table.notificationTaskActiveProperty.h(), model.notificationTaskActive ? 1 : 0);
    }

    public final void bindToInsertValues(ContentValues contentValues, NotificationRow model) {
        fillContentValues(contentValues, model);
    }

    /**
     * Parameters are bound at i+1 to i+10 in the column order of the INSERT text from d(). With i
     * = 0, id goes to index 1 and notification_task_active to index 10. The one-argument call is
     * used for each null value.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, NotificationRow model, int i) {
        if (model.id != null) {
            databaseStatement.a(i + 1, model.id);
        } else {
            databaseStatement.a(i + 1);
        }
        if (model.groupId != null) {
            databaseStatement.a(i + 2, model.groupId.intValue());
        } else {
            databaseStatement.a(i + 2);
        }
        // A null container and a null e("id") both take the one-argument call; otherwise the value
        // is bound as a long, matching the INTEGER column.
        if (model.propertyRow != null) {
            if (model.propertyRow.e("id") != null) {
                databaseStatement.a(i + 3, model.propertyRow.e("id").longValue());
            } else {
                databaseStatement.a(i + 3);
            }
        } else {
            databaseStatement.a(i + 3);
        }
        if (model.memberId != null) {
            databaseStatement.a(i + 4, model.memberId);
        } else {
            databaseStatement.a(i + 4);
        }
        if (model.source != null) {
            databaseStatement.a(i + 5, model.source);
        } else {
            databaseStatement.a(i + 5);
        }
        if (model.sourceId != null) {
            databaseStatement.a(i + 6, model.sourceId);
        } else {
            databaseStatement.a(i + 6);
        }
        if (model.changeType != null) {
            databaseStatement.a(i + 7, model.changeType);
        } else {
            databaseStatement.a(i + 7);
        }
        Long l = null;
        if (model.createdAt != null) {
            l = dateConverter.a(model.createdAt);
        }
        if (l != null) {
            databaseStatement.a(i + 8, l.longValue());
        } else {
            databaseStatement.a(i + 8);
        }
        // Booleans bind as 1L or 0L, the same encoding that fillContentValues writes and
        // fillFromCursor reads back.
        databaseStatement.a(i + 9, model.dismissed ? 1L : 0L);
        databaseStatement.a(i + 10, model.notificationTaskActive ? 1L : 0L);
    }

    /**
     * Ten placeholders, one per column, in the order that bindToStatement follows.
     */
    @Override
    public final String d() {
        return "INSERT INTO `notification_row`(`id`,`group_id`,`property_row_id`,`member_id`,`source`,`source_id`,`change_type`,`created_at`,`dismissed`,`notification_task_active`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * id is the primary key, and it is also the only column that getConditionForRow matches on.
     * The referenced table text comes from FlowManager.a(PropertyRow.class), and one NO ACTION
     * string serves both the update and the delete rules.
     */
    @Override
    public final String e() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE IF NOT EXISTS `notification_row`(");
        stringBuilder.append("`id` TEXT");
        stringBuilder.append(",`group_id` INTEGER");
        stringBuilder.append(",`property_row_id` INTEGER");
        stringBuilder.append(",`member_id` TEXT");
        stringBuilder.append(",`source` TEXT");
        stringBuilder.append(",`source_id` TEXT");
        stringBuilder.append(",`change_type` TEXT");
        stringBuilder.append(",`created_at` INTEGER");
        stringBuilder.append(",`dismissed` INTEGER");
        stringBuilder.append(",`notification_task_active` INTEGER");
        stringBuilder.append(",");
        stringBuilder.append(" PRIMARY KEY(`id`)");
        stringBuilder.append(",");
        stringBuilder.append(" FOREIGN KEY(`property_row_id`) REFERENCES ");
        stringBuilder.append(FlowManager.a(PropertyRow.class));
        stringBuilder.append("(`id`) ON UPDATE ");
        String noAction = "NO ACTION";
        stringBuilder.append(noAction);
        stringBuilder.append(" ON DELETE ");
        stringBuilder.append(noAction);
        stringBuilder.append(");");
        return stringBuilder.toString();
    }

    /**
     * Columns are looked up by name, so the cursor may hold them in any order or omit some. A
     * missing column (index -1) or an SQL NULL leaves object fields null and booleans false.
     */
    public final void fillFromCursor(Cursor cursor, NotificationRow model) {
        int columnIndex;
        columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.id = cursor.getString(columnIndex);
        } else {
            model.id = null;
        }
        columnIndex = cursor.getColumnIndex("group_id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.groupId = cursor.getInt(columnIndex);
        } else {
            model.groupId = null;
        }
        columnIndex = cursor.getColumnIndex("property_row_id");
        // A non-null property_row_id is wrapped in a new container for PropertyRow, with the value
        // stored under "id" as a Long. There is no else branch, so otherwise propertyRow is left
        // unchanged.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            ForeignKeyContainer foreignKeyContainer = new ForeignKeyContainer<>(PropertyRow.class);
            foreignKeyContainer.a("id", Long.valueOf(cursor.getLong(columnIndex)));
            model.propertyRow = foreignKeyContainer;
        }
        columnIndex = cursor.getColumnIndex("member_id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.memberId = cursor.getString(columnIndex);
        } else {
            model.memberId = null;
        }
        columnIndex = cursor.getColumnIndex("source");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.source = cursor.getString(columnIndex);
        } else {
            model.source = null;
        }
        columnIndex = cursor.getColumnIndex("source_id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.sourceId = cursor.getString(columnIndex);
        } else {
            model.sourceId = null;
        }
        columnIndex = cursor.getColumnIndex("change_type");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.changeType = cursor.getString(columnIndex);
        } else {
            model.changeType = null;
        }
        columnIndex = cursor.getColumnIndex("created_at");
        // The stored integer goes back through the same converter that wrote it.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.createdAt = dateConverter.a(Long.valueOf(cursor.getLong(columnIndex)));
        } else {
            model.createdAt = null;
        }
        columnIndex = cursor.getColumnIndex("dismissed");
        // Only an exact 1 reads as true, so a stored 2 or -1 reads as false.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.dismissed = cursor.getInt(columnIndex) == 1;
        } else {
            model.dismissed = false;
        }
        columnIndex = cursor.getColumnIndex("notification_task_active");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.notificationTaskActive = cursor.getInt(columnIndex) == 1;
        } else {
            model.notificationTaskActive = false;
        }
    }

    /**
     * The select is filtered by the id condition from getConditionForRow and its result is
     * compared with zero, so the row counts as existing when that result is positive.
     */
    public final boolean existsInDatabase(NotificationRow model, DatabaseWrapper databaseWrapper) {
        return new Select(Method.a(new IProperty[0])).a(NotificationRow.class).a(new SQLCondition[]{getConditionForRow(model)}).a(databaseWrapper) > 0;
    }

    /**
     * Matches on id alone, which is the primary key in the CREATE text.
     */
    public final ConditionGroup getConditionForRow(NotificationRow notificationRow) {
        ConditionGroup conditionGroup = ConditionGroup.i();
        conditionGroup.a(((Property) NotificationRow_Table.idProperty).a((Object) notificationRow.id));
        return conditionGroup;
    }

    /**
     * The fields start null or false until they are filled.
     */
    public final NotificationRow newRowInstance() {
        return new NotificationRow();
    }
}
