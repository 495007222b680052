/*
 * Describes the REQ_GET_CITY query both as SQL text and as a clause tree that initArbre builds
 * afresh on each call. The query reads seven columns from the single file areacodes, keeps rows
 * whose code contains Param1, and sorts by state then city, both ascending. The tree mirrors the
 * text clause by clause: select, from, where, order by, then limit. getNomFichier and
 * getAliasFichier report that one file at index 0 and return null for any other index.
 */
package com.evrirel.usa_area_codes.wdgen;

public class GWDRREQ_GET_CITY extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	public GWDRREQ_GET_CITY()
	{
		super();
	}

	public String getNomLogique()
	{
		return "REQ_GET_CITY";
	}

	public String getCodeSQLOriginal()
	{
		// The % on both sides of Param1 asks for a contains match, the same choice the LIKE
		// options below make; for example, Param1 "12" keeps codes 212 and 312 alike. The text and
		// the tree describe one query, so an edit to either has to be carried into the other.
		return " SELECT  areacodes.city AS city,\t areacodes.state AS state,\t areacodes.county AS county,\t areacodes.code AS code,\t areacodes.latitude AS latitude,\t areacodes.longitude AS longitude,\t areacodes.IDareacodes AS IDareacodes  FROM  areacodes  WHERE   areacodes.code LIKE %{Param1#0}%  ORDER BY  state ASC,\t city ASC"; 
	}

	public Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		// Clause select :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select leSelect13=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		leSelect13.setType(1);
			// Select entries are appended in the order city, state, county, code, latitude,
			// longitude, IDareacodes. The INDEX_RUB values in the order-by clause (city 0, state
			// 1) match these positions, so reordering this list means updating them.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique14=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique14.setNom("city");
			laRubrique14.setAlias("city");
			laRubrique14.setNomFichier("areacodes");
			laRubrique14.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique14);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique15=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique15.setNom("state");
			laRubrique15.setAlias("state");
			laRubrique15.setNomFichier("areacodes");
			laRubrique15.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique15);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique16=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique16.setNom("county");
			laRubrique16.setAlias("county");
			laRubrique16.setNomFichier("areacodes");
			laRubrique16.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique16);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique17=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique17.setNom("code");
			laRubrique17.setAlias("code");
			laRubrique17.setNomFichier("areacodes");
			laRubrique17.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique17);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique18=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique18.setNom("latitude");
			laRubrique18.setAlias("latitude");
			laRubrique18.setNomFichier("areacodes");
			laRubrique18.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique18);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique19=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique19.setNom("longitude");
			laRubrique19.setAlias("longitude");
			laRubrique19.setNomFichier("areacodes");
			laRubrique19.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique19);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique20=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique20.setNom("IDareacodes");
			laRubrique20.setAlias("IDareacodes");
			laRubrique20.setNomFichier("areacodes");
			laRubrique20.setAliasFichier("areacodes");
			leSelect13.ajouterElement(laRubrique20);
		// Fin de la clause select

		// Clause from :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From leFrom21=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
			// The file alias here is areacodes, the same value every Rubrique above sets as its
			// file alias.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier leFichier22=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			leFichier22.setNom("areacodes");
			leFichier22.setAlias("areacodes");
			leFrom21.ajouterElement(leFichier22);
		// Fin de la clause from

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete laRequete12=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		// Select and from are added first, then where, order by and limit, following the order of
		// the SQL text.
		laRequete12.ajouterClause(leSelect13);
		laRequete12.ajouterClause(leFrom21);
		// Clause where :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where leWhere23=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression lExpression24=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(32,"LIKE","");
			lExpression24.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
			lExpression24.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
			// Of the match modes only LIKE_CONTIENT is 1, which gives the contains match of the
			// %Param1% text; LIKE_CASE_SENSITIVE and NOT_LIKE are left at 0.
			lExpression24.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CONTIENT,"1");
			lExpression24.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_FINI_PAR,"0");
			lExpression24.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_LIKE,"0");
			lExpression24.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CARACT_ECHAP,"92");
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique25=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			// The column is given its qualified name with the short alias code. Because it is
			// added before the parameter, the operands are the column first and Param1 second.
			laRubrique25.setNom("areacodes.code");
			laRubrique25.setAlias("code");
			laRubrique25.setNomFichier("areacodes");
			laRubrique25.setAliasFichier("areacodes");
			lExpression24.ajouterElement(laRubrique25);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre leParametre26=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
			// Only the parameter name is set here and no value is bound in this class, so the
			// caller has to supply Param1 before the query runs.
			leParametre26.setNom("Param1");
			lExpression24.ajouterElement(leParametre26);
			leWhere23.ajouterElement(lExpression24);
		// Fin de la clause where
		laRequete12.ajouterClause(leWhere23);
		// Clause orderby :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy leOrderBy27=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
			// State is added before city, so it is the primary sort key and city orders the rows
			// within each state; for example, two Texas rows come out by city name. Both entries
			// set TRI to 0 where the SQL text says ASC.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique28=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique28.setNom("state");
			laRubrique28.setAlias("state");
			laRubrique28.setNomFichier("areacodes");
			laRubrique28.setAliasFichier("areacodes");
			laRubrique28.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
			laRubrique28.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"1");
			leOrderBy27.ajouterElement(laRubrique28);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique29=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique29.setNom("city");
			laRubrique29.setAlias("city");
			laRubrique29.setNomFichier("areacodes");
			laRubrique29.setAliasFichier("areacodes");
			laRubrique29.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
			laRubrique29.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"0");
			leOrderBy27.ajouterElement(laRubrique29);
		// Fin de la clause orderby
		laRequete12.ajouterClause(leOrderBy27);
		// Clause limit :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit leLimit30=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// The SQL text has no LIMIT, and this clause is added with type, record count and offset
		// all 0.
		leLimit30.setType(0);
		leLimit30.setNbEnregs(0);
		leLimit30.setOffset(0);
		// Fin de la clause limit
		laRequete12.ajouterClause(leLimit30);
		return laRequete12;
	}

	public String getNomFichier(int pIndice)
	{
		// The query reads one file, so only index 0 is known and any other index falls through to
		// null.
		switch(pIndice)
			{
			case 0:
				return "areacodes";
			}
		return null;
	}

	public String getAliasFichier(int pIndice)
	{
		switch(pIndice)
			{
			case 0:
				return "areacodes";
			}
		return null;
	}

}
