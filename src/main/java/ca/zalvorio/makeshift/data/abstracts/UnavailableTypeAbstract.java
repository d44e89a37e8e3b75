/*
 * Loads the valid unavailable types from the app's DAO session and orders them by name.
 */
package ca.zalvorio.makeshift.data.abstracts;

import ca.zalvorio.makeshift.core.MakeShiftApp;
import ca.zalvorio.makeshift.data.UnavailableType;
import ca.zalvorio.makeshift.data.UnavailableTypeDao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class UnavailableTypeAbstract
{
  /**
   * Keeps only rows whose Valid column is true, then sorts the returned list in place by
   * lowercased name. For example, "beta" and "Alpha" come back as Alpha, then beta.
   */
  public static List<UnavailableType> getSortedValidTypes()
  {
    List<UnavailableType> list = MakeShiftApp.instance.daoSession.getUnavailableTypeDao()
        .queryBuilder()
        .where(UnavailableTypeDao.Properties.Valid.eq(true))
        .list();
    
    Collections.sort(list, (type1, type2) ->
    {
      return type1.getName().toLowerCase().compareTo(type2.getName().toLowerCase());
    });

    return list;
  }
}
