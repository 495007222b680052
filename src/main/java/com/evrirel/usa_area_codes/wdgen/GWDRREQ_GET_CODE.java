/*
 * Describes the REQ_GET_CODE query both as SQL text and as a clause tree built afresh on each
 * initArbre call. It reads seven columns from areacodes with IDareacodes first, keeps rows whose
 * city starts with Param1 and whose code is not empty, and sorts by county ascending. Its where
 * clause is one AND node holding the LIKE test and the inequality test as children, and each node
 * also carries its own source text. getNomFichier and getAliasFichier report the single file at
 * index 0 and return null otherwise.
 */
package com.evrirel.usa_area_codes.wdgen;

public class GWDRREQ_GET_CODE extends fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
{
	public GWDRREQ_GET_CODE()
	{
		super();
	}

	public String getNomLogique()
	{
		return "REQ_GET_CODE";
	}

	public String getCodeSQLOriginal()
	{
		// Param1 is followed by % only, so this is a starts-with match: Param1 "San" keeps "San
		// Diego" but not "Pasadena". A matching city whose code is '' is still dropped by the
		// second condition. The tree below must be kept in step with this text.
		return " SELECT  areacodes.IDareacodes AS IDareacodes,\t areacodes.city AS city,\t areacodes.state AS state,\t areacodes.county AS county,\t areacodes.code AS code,\t areacodes.latitude AS latitude,\t areacodes.longitude AS longitude  FROM  areacodes  WHERE   areacodes.city LIKE {Param1#0}% AND\tareacodes.code <> ''  ORDER BY  county ASC"; 
	}

	public Requete initArbre() throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException
	{
		// Clause select :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select leSelect4=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Select();
		leSelect4.setType(1);
			// Select entries run IDareacodes, city, state, county, code, latitude, longitude.
			// County sits at position 3, the INDEX_RUB value the order-by entry uses, so moving a
			// column here means updating that value.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique5=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique5.setNom("IDareacodes");
			laRubrique5.setAlias("IDareacodes");
			laRubrique5.setNomFichier("areacodes");
			laRubrique5.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique5);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique6=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique6.setNom("city");
			laRubrique6.setAlias("city");
			laRubrique6.setNomFichier("areacodes");
			laRubrique6.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique6);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique7=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique7.setNom("state");
			laRubrique7.setAlias("state");
			laRubrique7.setNomFichier("areacodes");
			laRubrique7.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique7);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique8=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique8.setNom("county");
			laRubrique8.setAlias("county");
			laRubrique8.setNomFichier("areacodes");
			laRubrique8.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique8);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique9=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique9.setNom("code");
			laRubrique9.setAlias("code");
			laRubrique9.setNomFichier("areacodes");
			laRubrique9.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique9);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique10=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique10.setNom("latitude");
			laRubrique10.setAlias("latitude");
			laRubrique10.setNomFichier("areacodes");
			laRubrique10.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique10);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique11=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique11.setNom("longitude");
			laRubrique11.setAlias("longitude");
			laRubrique11.setNomFichier("areacodes");
			laRubrique11.setAliasFichier("areacodes");
			leSelect4.ajouterElement(laRubrique11);
		// Fin de la clause select

		// Clause from :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From leFrom12=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.From();
			// The from clause names the single file areacodes under the alias that every column
			// above uses as its file alias.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier leFichier13=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier();
			leFichier13.setNom("areacodes");
			leFichier13.setAlias("areacodes");
			leFrom12.ajouterElement(leFichier13);
		// Fin de la clause from

		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete laRequete3=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Requete(1);
		// Clauses are added in SQL order: select and from, then where, order by and limit.
		laRequete3.ajouterClause(leSelect4);
		laRequete3.ajouterClause(leFrom12);
		// Clause where :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where leWhere14=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Where();
			// The AND node's source text covers both conditions, while each child below holds only
			// its own part of it.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression laExpression15=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(24,"AND","areacodes.city LIKE {Param1}%\r\n\tAND\tareacodes.code <> ''");
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression laExpression16=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(32,"LIKE","areacodes.city LIKE {Param1}%");
			laExpression16.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
			// Among the match modes only LIKE_COMMENCE_PAR is 1, matching the trailing-only % in
			// the SQL text; LIKE_CASE_SENSITIVE and NOT_LIKE are left at 0.
			laExpression16.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_COMMENCE_PAR,"1");
			laExpression16.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CONTIENT,"0");
			laExpression16.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_FINI_PAR,"0");
			laExpression16.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.NOT_LIKE,"0");
			laExpression16.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.LIKE_CARACT_ECHAP,"92");
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique17=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			// The city column is added first and Param1 second, giving the operands in the order
			// column LIKE parameter. Param1 gets no value here and must be supplied by the caller.
			laRubrique17.setNom("areacodes.city");
			laRubrique17.setAlias("city");
			laRubrique17.setNomFichier("areacodes");
			laRubrique17.setAliasFichier("areacodes");
			laExpression16.ajouterElement(laRubrique17);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre leParametre18=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Parametre();
			leParametre18.setNom("Param1");
			laExpression16.ajouterElement(leParametre18);
			// The LIKE node is added to the AND node rather than to the where clause, and only the
			// AND node is added to the where clause at the end, so both tests sit under one AND.
			laExpression15.ajouterElement(laExpression16);
			// The second test compares code against the empty-string literal built next, which
			// excludes rows with an empty code.
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression laExpression19=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Expression(10,"<>","areacodes.code <> ''");
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique20=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			laRubrique20.setNom("areacodes.code");
			laRubrique20.setAlias("code");
			laRubrique20.setNomFichier("areacodes");
			laRubrique20.setAliasFichier("areacodes");
			laExpression19.ajouterElement(laRubrique20);
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal leLiteral21=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Literal();
			leLiteral21.setValeur("");
			leLiteral21.setTypeWL(19);
			laExpression19.ajouterElement(leLiteral21);
			laExpression15.ajouterElement(laExpression19);
			leWhere14.ajouterElement(laExpression15);
		// Fin de la clause where
		laRequete3.ajouterClause(leWhere14);
		// Clause orderby :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy leOrderBy22=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.OrderBy();
			fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique laRubrique23=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Rubrique();
			// County is the only sort key, so rows that share a county come back in an order this
			// query does not fix. TRI is 0 where the SQL says ASC.
			laRubrique23.setNom("county");
			laRubrique23.setAlias("county");
			laRubrique23.setNomFichier("areacodes");
			laRubrique23.setAliasFichier("areacodes");
			laRubrique23.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"0");
			laRubrique23.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"3");
			leOrderBy22.ajouterElement(laRubrique23);
		// Fin de la clause orderby
		laRequete3.ajouterClause(leOrderBy22);
		// Clause limit :
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit leLimit24=new fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Limit();
		// As in the SQL text, no row limit is written; this clause is added with type, record
		// count and offset all 0.
		leLimit24.setType(0);
		leLimit24.setNbEnregs(0);
		leLimit24.setOffset(0);
		// Fin de la clause limit
		laRequete3.ajouterClause(leLimit24);
		return laRequete3;
	}

	public String getNomFichier(int pIndice)
	{
		// The query reads one file, so only index 0 gets a name and any other index returns null.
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
