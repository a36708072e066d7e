// Stand-in replacement for the remote flight API: the small data set LocalServers serves (airports, airlines, daily flights).
package replacement

/** off = minutes between the flight's departure today and the server's start (negative: not yet departed). */
internal const val FLIGHT_DATA = """{
"airports": [
 {"icao":"EGLL","iata":"LHR","name":"London Heathrow Airport","city":"London","country":"United Kingdom","cc":"GB","lat":51.4706,"lon":-0.461941,"tz":"Europe/London","temp":8,"dewp":5,"wdir":240,"wspd":12,"cat":"VFR"},
 {"icao":"EDDF","iata":"FRA","name":"Frankfurt Airport","city":"Frankfurt","country":"Germany","cc":"DE","lat":50.0333,"lon":8.5706,"tz":"Europe/Berlin","temp":4,"dewp":2,"wdir":210,"wspd":8,"cat":"MVFR"},
 {"icao":"LFPG","iata":"CDG","name":"Paris Charles de Gaulle Airport","city":"Paris","country":"France","cc":"FR","lat":49.0128,"lon":2.55,"tz":"Europe/Paris","temp":7,"dewp":4,"wdir":190,"wspd":10,"cat":"VFR"},
 {"icao":"OMDB","iata":"DXB","name":"Dubai International Airport","city":"Dubai","country":"United Arab Emirates","cc":"AE","lat":25.2528,"lon":55.3644,"tz":"Asia/Dubai","temp":26,"dewp":14,"wdir":330,"wspd":9,"cat":"VFR"},
 {"icao":"KJFK","iata":"JFK","name":"John F. Kennedy International Airport","city":"New York","country":"United States","cc":"US","lat":40.6398,"lon":-73.7789,"tz":"America/New_York","temp":2,"dewp":-3,"wdir":300,"wspd":15,"cat":"VFR"},
 {"icao":"EHAM","iata":"AMS","name":"Amsterdam Airport Schiphol","city":"Amsterdam","country":"Netherlands","cc":"NL","lat":52.3086,"lon":4.7639,"tz":"Europe/Amsterdam","temp":6,"dewp":5,"wdir":250,"wspd":18,"cat":"IFR"},
 {"icao":"LTFM","iata":"IST","name":"Istanbul Airport","city":"Istanbul","country":"Turkey","cc":"TR","lat":41.2753,"lon":28.7519,"tz":"Europe/Istanbul","temp":11,"dewp":7,"wdir":40,"wspd":11,"cat":"VFR"},
 {"icao":"EIDW","iata":"DUB","name":"Dublin Airport","city":"Dublin","country":"Ireland","cc":"IE","lat":53.4213,"lon":-6.2701,"tz":"Europe/Dublin","temp":9,"dewp":7,"wdir":260,"wspd":20,"cat":"MVFR"}
],
"airlines": [
 {"icao":"BAW","iata":"BA","name":"British Airways"},
 {"icao":"DLH","iata":"LH","name":"Lufthansa"},
 {"icao":"AFR","iata":"AF","name":"Air France"},
 {"icao":"UAE","iata":"EK","name":"Emirates"},
 {"icao":"DAL","iata":"DL","name":"Delta Air Lines"},
 {"icao":"RYR","iata":"FR","name":"Ryanair"},
 {"icao":"KLM","iata":"KL","name":"KLM Royal Dutch Airlines"},
 {"icao":"THY","iata":"TK","name":"Turkish Airlines"}
],
"flights": [
 {"fid":"3a1b0117","fn":"BA117","cs":"BAW117","al":"BAW","from":"EGLL","to":"KJFK","type":"B77W","name":"Boeing 777-336(ER)","reg":"G-STBA","hex":"4007f1","off":120,"alt":37000,"spd":490},
 {"fid":"3a1b0400","fn":"LH400","cs":"DLH400","al":"DLH","from":"EDDF","to":"KJFK","type":"B748","name":"Boeing 747-830","reg":"D-ABYA","hex":"3c4b21","off":300,"alt":35000,"spd":500},
 {"fid":"3a1b1680","fn":"AF1680","cs":"AFR1680","al":"AFR","from":"LFPG","to":"EGLL","type":"A320","name":"Airbus A320-214","reg":"F-HBNA","hex":"39856a","off":30,"alt":28000,"spd":420},
 {"fid":"3a1b0001","fn":"EK1","cs":"UAE1","al":"UAE","from":"OMDB","to":"EGLL","type":"A388","name":"Airbus A380-861","reg":"A6-EDA","hex":"896141","off":200,"alt":39000,"spd":500},
 {"fid":"3a1bd001","fn":"DL1","cs":"DAL1","al":"DAL","from":"KJFK","to":"EGLL","type":"A333","name":"Airbus A330-323","reg":"N801NW","hex":"ab1b2c","off":360,"alt":36000,"spd":480},
 {"fid":"3a1b0112","fn":"FR112","cs":"RYR112","al":"RYR","from":"EIDW","to":"EGLL","type":"B738","name":"Boeing 737-8AS","reg":"EI-DCL","hex":"4ca7b3","off":40,"alt":31000,"spd":430},
 {"fid":"3a1b1001","fn":"KL1001","cs":"KLM1001","al":"KLM","from":"EHAM","to":"EGLL","type":"E190","name":"Embraer E190STD","reg":"PH-EZA","hex":"484c52","off":20,"alt":27000,"spd":400},
 {"fid":"3a1b1980","fn":"TK1980","cs":"THY1980","al":"THY","from":"LTFM","to":"EGLL","type":"A321","name":"Airbus A321-231","reg":"TC-JRA","hex":"4ba9c1","off":150,"alt":37000,"spd":460},
 {"fid":"3a1b0834","fn":"BA834","cs":"BAW834","al":"BAW","from":"EGLL","to":"EIDW","type":"A320","name":"Airbus A320-232","reg":"G-EUUA","hex":"400a0b","off":-30,"alt":29000,"spd":420},
 {"fid":"3a1b0902","fn":"LH902","cs":"DLH902","al":"DLH","from":"EDDF","to":"EGLL","type":"A20N","name":"Airbus A320-271N","reg":"D-AINA","hex":"3c6641","off":500,"alt":34000,"spd":440},
 {"fid":"3a1b0073","fn":"EK73","cs":"UAE73","al":"UAE","from":"OMDB","to":"LFPG","type":"B77W","name":"Boeing 777-31H(ER)","reg":"A6-ENA","hex":"896451","off":100,"alt":38000,"spd":495},
 {"fid":"3a1b1951","fn":"TK1951","cs":"THY1951","al":"THY","from":"LTFM","to":"EHAM","type":"B38M","name":"Boeing 737 MAX 8","reg":"TC-LCA","hex":"4bab41","off":60,"alt":36000,"spd":450}
]
}"""
