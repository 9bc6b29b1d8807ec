/*
 * Test helper for the database that DBTool connects to. One method empties a fixed set of tables
 * and then inserts rows from one flat argument list. The other method runs a query and returns
 * each row as pipe-joined text for easy comparison.
 */
package com.solririx.themes;

import com.solririx.mydbc.database.DBTool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Test rows in the in-memory database that the tests' url setting names.
 */
public class TestData
{
	/**
	 * Only these tables are cleared by reset.
	 */
	private static final String[] TABLES={"TB_WSM_THEMES","TB_WSM_SKIN","TB_WSM_CSS","TB_WSM_CSS_ITEM","TB_WSM_DEFINE_TYPE",
			"TB_WSM_THEMES_PARAMS","TB_WSM_PARAMS_VALUE","TB_WSM_USER_THEMES","TB_WSM_COLUMN"};
	
	/** Empties every table, then inserts rows given as "TABLE", value, value, ..., "TABLE", ... */
	public static void reset(Object... rows) throws Exception
	{
		try(Connection connection=new DBTool().getConnection())
		{
			for(String table:TABLES)
			{
				connection.createStatement().execute("delete from "+table);
			}
			for(int i=0;i<rows.length;)
			{
				int end=i+1;
				// A row runs until the next String beginning with "TB_WSM_", so such a value can
				// never be a column value.
				while(end<rows.length&&!(rows[end] instanceof String&&((String)rows[end]).startsWith("TB_WSM_")))
				{
					end++;
				}
				// Example: "TB_WSM_CSS",1,"x" gives end=i+3 and two placeholders.
				StringBuilder sql=new StringBuilder("insert into ").append(rows[i]).append(" values(?");
				for(int j=i+2;j<end;j++)
				{
					sql.append(",?");
				}
				try(PreparedStatement statement=connection.prepareStatement(sql.append(")").toString()))
				{
					for(int j=i+1;j<end;j++)
					{
						// j-i starts at 1, matching JDBC's one-based parameters.
						statement.setObject(j-i,rows[j]);
					}
					statement.execute();
				}
				i=end;
			}
		}
	}
	/** Each row of a query as its columns joined by "|". */
	public static List<String> rows(String sql,Object... values) throws Exception
	{
		List<String> rows=new ArrayList<String>();
		try(Connection connection=new DBTool().getConnection();PreparedStatement statement=connection.prepareStatement(sql))
		{
			for(int i=0;i<values.length;i++)
			{
				statement.setObject(i+1,values[i]);
			}
			ResultSet resultSet=statement.executeQuery();
			while(resultSet.next())
			{
				StringBuilder row=new StringBuilder();
				for(int i=1;i<=resultSet.getMetaData().getColumnCount();i++)
				{
					// A SQL null column shows as the text "null", because StringBuilder appends a
					// null String that way.
					row.append(i>1?"|":"").append(resultSet.getString(i));
				}
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
